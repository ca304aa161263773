/*
 * A value, its display label and a checked flag that setChecked changes, for one entry of a
 * selectable list.
 */
package d.k.a.model;

public class Option {
  public String value;
  public String label;
  public boolean checked;

  public Option() {}

  public Option(String value, String label, boolean checked) {
    this.value = value;
    this.label = label;
    this.checked = checked;
  }

  public String getLabel() {
    return label;
  }

  public String getValue() {
    return value;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }
}
