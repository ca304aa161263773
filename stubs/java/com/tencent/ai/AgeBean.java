/*
 * Stand-in for the face-age module's AgeBean (no registry serves the module): an age, the photo it
 * was asked for and the picture at that age.
 */
package com.tencent.ai;

import android.graphics.Bitmap;

public class AgeBean {
    private final Long age;
    private final String imagePath;
    private Bitmap bitmap;

    public AgeBean(Long age, String imagePath, Bitmap bitmap) {
        this.age = age;
        this.imagePath = imagePath;
        this.bitmap = bitmap;
    }

    public Long getAge() {
        return age;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
