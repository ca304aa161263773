package c.z;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import c.t.i_2;

/**
 * Pairs an owner with a new registry of its own.
 */
public final class a {
    public final b a;
    public final SavedStateRegistry b;

    public a(b owner) {
        this.a = owner;
        this.b = new SavedStateRegistry();
    }

    public static a a(b owner) {
        return new a(owner);
    }

    public SavedStateRegistry b() {
        return b;
    }

    // Restoring is only allowed while the owner is still being initialized.
    public void c(Bundle savedState) {
        i_2 lifecycle = a.getLifecycle();
        if(lifecycle.b() != i_2.c_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // The Recreator is added while the lifecycle is still INITIALIZED, before the registry
        // restores the saved bundle.
        lifecycle.a(new Recreator(a));
        b.b(lifecycle,savedState);
    }

    public void d(Bundle outBundle) {
        b.c(outBundle);
    }
}
