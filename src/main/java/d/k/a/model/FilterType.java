/*
 * Splits filters into two kinds; FilterData marks its last seven entries GPU_IMAGE.
 */
package d.k.a.model;

public enum FilterType {
  GPU_IMAGE,
  IMAGE_EDIT
}
