/*
 * Maps a numeric template id to a newly built poster model, giving each model the same tap
 * listener and photo bitmaps. One shared factory instance is created when the class loads and is
 * reached through getInstance. The factory keeps no state between calls, so every call builds a
 * fresh object.
 */
package com.camera.poster.factory;

import android.graphics.Bitmap;

import com.tordevik.poster.base.PosterFragment;
import com.tordevik.poster.model.*;

/**
 * Makes the poster model of a template id (1-5 and 10-37).
 */
public class PosterFactory {

    /**
     * Created during class initialization, so getInstance needs no lazy check or locking.
     */
    private static final PosterFactory instance = new PosterFactory();

    public static PosterFactory getInstance() {
        return instance;
    }

    /**
     * Returns a new model on every call, never a cached one. The bitmaps array is passed on
     * exactly as received, so a call with no bitmaps gives the model a zero-length array. Only ids
     * 1 to 5 and 10 to 37 build a model; for example, id 7 or id 0 reaches the default branch.
     */
    public PosterFragment createPoster(int id, PosterFragment.Listener listener, Bitmap... bitmaps) {
        switch (id) {
            case 1: return new Poster1(listener, bitmaps);
            case 2: return new Poster2(listener, bitmaps);
            case 3: return new Poster3(listener, bitmaps);
            case 4: return new Poster4(listener, bitmaps);
            case 5: return new Poster5(listener, bitmaps);
            case 10: return new Poster10(listener, bitmaps);
            case 11: return new Poster11(listener, bitmaps);
            case 12: return new Poster12(listener, bitmaps);
            case 13: return new Poster13(listener, bitmaps);
            case 14: return new Poster14(listener, bitmaps);
            case 15: return new Poster15(listener, bitmaps);
            case 16: return new Poster16(listener, bitmaps);
            case 17: return new Poster17(listener, bitmaps);
            case 18: return new Poster18(listener, bitmaps);
            case 19: return new Poster19(listener, bitmaps);
            case 20: return new Poster20(listener, bitmaps);
            case 21: return new Poster21(listener, bitmaps);
            case 22: return new Poster22(listener, bitmaps);
            case 23: return new Poster23(listener, bitmaps);
            case 24: return new Poster24(listener, bitmaps);
            case 25: return new Poster25(listener, bitmaps);
            case 26: return new Poster26(listener, bitmaps);
            case 27: return new Poster27(listener, bitmaps);
            case 28: return new Poster28(listener, bitmaps);
            case 29: return new Poster29(listener, bitmaps);
            case 30: return new Poster30(listener, bitmaps);
            case 31: return new Poster31(listener, bitmaps);
            case 32: return new Poster32(listener, bitmaps);
            case 33: return new Poster33(listener, bitmaps);
            case 34: return new Poster34(listener, bitmaps);
            case 35: return new Poster35(listener, bitmaps);
            case 36: return new Poster36(listener, bitmaps);
            case 37: return new Poster37(listener, bitmaps);
            // Any id without a case ends here with IllegalArgumentException, and the message
            // carries the id, as in "No poster model 6".
            default: throw new IllegalArgumentException("No poster model " + id);
        }
    }
}
