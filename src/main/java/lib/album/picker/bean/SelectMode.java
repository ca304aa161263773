package lib.album.picker.bean;

/**
 * only: one image, a new pick unchecks the last; complex: several, between the config's min and max.
 */
public enum SelectMode {
    only, complex
}
