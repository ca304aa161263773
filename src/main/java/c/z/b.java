package c.z;

import androidx.savedstate.SavedStateRegistry;

import c.t.m_2;

/**
 * Lifecycle owner that also provides a {@link SavedStateRegistry}.
 */
public interface b extends m_2 {
    /**
     * Implementations return the registry holding this owner's saved state.
     */
    SavedStateRegistry getSavedStateRegistry();
}
