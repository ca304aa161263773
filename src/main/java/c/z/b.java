package c.z;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Lifecycle owner that also provides a {@link SavedStateRegistry}.
 */
public interface b extends SavedStateRegistryOwner {
    /**
     * Implementations return the registry holding this owner's saved state.
     */
    SavedStateRegistry getSavedStateRegistry();
}
