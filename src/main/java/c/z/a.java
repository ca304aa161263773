package c.z;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

/**
 * Pairs an owner with a new registry of its own.
 */
public final class a {
    public final b a;
    public final SavedStateRegistryController b;

    public a(b owner) {
        this.a = owner;
        this.b = SavedStateRegistryController.create(owner);
    }

    public static a a(b owner) {
        return new a(owner);
    }

    public SavedStateRegistry b() {
        return b.getSavedStateRegistry();
    }

    // Restoring is only allowed while the owner is still being initialized.
    public void c(Bundle savedState) {
        Lifecycle lifecycle = a.getLifecycle();
        if(lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // The controller adds the Recreator while the lifecycle is still INITIALIZED, before the
        // registry restores the saved bundle.
        b.performRestore(savedState);
    }

    public void d(Bundle outBundle) {
        b.performSave(outBundle);
    }
}
