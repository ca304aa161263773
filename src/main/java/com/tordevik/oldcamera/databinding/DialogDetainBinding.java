/*
 * Gives callers typed, final references to the views of the dialog_detain layout so they need no
 * lookups of their own. Either inflate overload creates the layout and passes its root to bind.
 * bind finds thirty children by id in a fixed order and calls the constructor only when all of
 * them exist, so a holder made by bind has no null field. bind can also wrap a root that was
 * inflated elsewhere. A missing id ends bind with a NullPointerException that names that id. A
 * root that is not a ConstraintLayout ends it with a ClassCastException.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.tordevik.oldcamera.R;

/**
 * Every public field is set once, at construction, and points into the one view tree under
 * rootView. A holder therefore stays tied to the views it was bound to, and a freshly inflated
 * layout needs a new bind.
 */
public final class DialogDetainBinding implements ViewBinding {
  /**
   * The inflated root itself, which getRoot returns. This is the view that goes into a window or a
   * parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so a widget of any class under the finish id satisfies the lookup.
   */
  @NonNull
  public final View finish;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payOnt;

  /**
   * Each RadioButton comes with a LinearLayout found under its own id, playType1_rl or
   * playType2_rl. The button and its container are reached separately.
   */
  @NonNull
  public final RadioButton playType1;

  @NonNull
  public final LinearLayout playType1Rl;

  @NonNull
  public final RadioButton playType2;

  @NonNull
  public final LinearLayout playType2Rl;

  /**
   * These six fields use the com.lihang ShadowLayout type, so a view of another class under these
   * ids fails the cast in bind.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout shadowLayout3;

  @NonNull
  public final ShadowLayout shadowLayout4;

  @NonNull
  public final ShadowLayout shadowLayout6;

  @NonNull
  public final ShadowLayout shadowLayout7;

  @NonNull
  public final TextView textHH;

  @NonNull
  public final TextView textMM;

  @NonNull
  public final TextView textSS;

  @NonNull
  public final TextView textSSS;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final View view12;

  public DialogDetainBinding(@NonNull ConstraintLayout rootView, @NonNull View finish,
      @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout, @NonNull TextView pay,
      @NonNull TextView payOnt, @NonNull RadioButton playType1,
      @NonNull LinearLayout playType1Rl, @NonNull RadioButton playType2,
      @NonNull LinearLayout playType2Rl, @NonNull ShadowLayout shadowLayout,
      @NonNull ShadowLayout shadowLayout2, @NonNull ShadowLayout shadowLayout3,
      @NonNull ShadowLayout shadowLayout4, @NonNull ShadowLayout shadowLayout6,
      @NonNull ShadowLayout shadowLayout7, @NonNull TextView textHH, @NonNull TextView textMM,
      @NonNull TextView textSS, @NonNull TextView textSSS, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull View view12) {
    this.rootView = rootView;
    this.finish = finish;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
    this.pay = pay;
    this.payOnt = payOnt;
    this.playType1 = playType1;
    this.playType1Rl = playType1Rl;
    this.playType2 = playType2;
    this.playType2Rl = playType2Rl;
    this.shadowLayout = shadowLayout;
    this.shadowLayout2 = shadowLayout2;
    this.shadowLayout3 = shadowLayout3;
    this.shadowLayout4 = shadowLayout4;
    this.shadowLayout6 = shadowLayout6;
    this.shadowLayout7 = shadowLayout7;
    this.textHH = textHH;
    this.textMM = textMM;
    this.textSS = textSS;
    this.textSSS = textSSS;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.view12 = view12;
  }

  /**
   * Returns the root as its exact ConstraintLayout type, narrower than the View that the
   * ViewBinding contract asks for.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the result is returned
   * detached.
   */
  @NonNull
  public static DialogDetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout root rather
    // than parent. parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.dialog_detain, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent throws
    // NullPointerException here. The view is added before bind runs, so if bind fails the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child with findViewById, which searches rootView and its descendants. It
   * returns a new holder only when all thirty are found, and otherwise throws before any holder
   * exists.
   */
  @NonNull
  public static DialogDetainBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The id is stored before its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.finish;
      View finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.imageView9;
      // findViewById is generic, so a view of another class found under this id throws
      // ClassCastException here instead of giving null.
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payOnt;
      TextView payOnt = rootView.findViewById(id);
      if (payOnt == null) {
        break missingId;
      }

      id = R.id.playType_1;
      RadioButton playType1 = rootView.findViewById(id);
      if (playType1 == null) {
        break missingId;
      }

      id = R.id.playType1_rl;
      LinearLayout playType1Rl = rootView.findViewById(id);
      if (playType1Rl == null) {
        break missingId;
      }

      id = R.id.playType_2;
      RadioButton playType2 = rootView.findViewById(id);
      if (playType2 == null) {
        break missingId;
      }

      id = R.id.playType2_rl;
      LinearLayout playType2Rl = rootView.findViewById(id);
      if (playType2Rl == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = rootView.findViewById(id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.shadowLayout3;
      ShadowLayout shadowLayout3 = rootView.findViewById(id);
      if (shadowLayout3 == null) {
        break missingId;
      }

      id = R.id.shadowLayout4;
      ShadowLayout shadowLayout4 = rootView.findViewById(id);
      if (shadowLayout4 == null) {
        break missingId;
      }

      id = R.id.shadowLayout6;
      ShadowLayout shadowLayout6 = rootView.findViewById(id);
      if (shadowLayout6 == null) {
        break missingId;
      }

      id = R.id.shadowLayout7;
      ShadowLayout shadowLayout7 = rootView.findViewById(id);
      if (shadowLayout7 == null) {
        break missingId;
      }

      // Four TextViews come from the ids text_HH, text_MM, text_SS and text_SSS. The field names
      // drop the underscores, the same way playType_1 became playType1.
      id = R.id.text_HH;
      TextView textHH = rootView.findViewById(id);
      if (textHH == null) {
        break missingId;
      }

      id = R.id.text_MM;
      TextView textMM = rootView.findViewById(id);
      if (textMM == null) {
        break missingId;
      }

      id = R.id.text_SS;
      TextView textSS = rootView.findViewById(id);
      if (textSS == null) {
        break missingId;
      }

      id = R.id.text_SSS;
      TextView textSSS = rootView.findViewById(id);
      if (textSSS == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast requires the view passed to bind
      // to be a ConstraintLayout.
      return new DialogDetainBinding((ConstraintLayout) rootView, finish, imageView9, linearLayout,
          pay, payOnt, playType1, playType1Rl, playType2, playType2Rl, shadowLayout, shadowLayout2,
          shadowLayout3, shadowLayout4, shadowLayout6, shadowLayout7, textHH, textMM, textSS,
          textSSS, textView11, textView12, textView13, textView14, textView15, textView16,
          textView17, textView18, textView20, textView21, view12);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example,
    // when text_SS is missing, the message ends with id/text_SS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
