package c.z;

import android.view.View;

import androidx.savedstate.R;

public final class c_2 {
    public static void a(View view,
                         b owner) {
        // Stores the owner as this view's tag; null clears the tag.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
