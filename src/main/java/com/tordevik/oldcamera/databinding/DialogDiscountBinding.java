/*
 * Holds typed references to the views of the dialog_discount layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout without attaching it, add it to a
 * parent only on request, and pass the root to bind. bind looks up eighteen children in a fixed
 * order and builds the holder through the constructor only if all are found. The first missing id
 * stops bind with a NullPointerException that carries that id's resource name.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

/**
 * Several field names match those in DialogDetainBinding, such as pay, playType1 and textHH, but
 * here they refer to views of a different layout. The two holder types are distinct and cannot be
 * swapped.
 */
public final class DialogDiscountBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RadioButton playType1;

  @NonNull
  public final LinearLayout playType1Rl;

  @NonNull
  public final RadioButton playType2;

  @NonNull
  public final LinearLayout playType2Rl;

  @NonNull
  public final TextView textHH;

  @NonNull
  public final TextView textMM;

  @NonNull
  public final TextView textSS;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Typed as View, so a widget of any class under the view11 id passes the lookup.
   */
  @NonNull
  public final View view11;

  /**
   * Assigns each argument to its field without checks. A holder whose fields are all non-null
   * comes from bind.
   */
  public DialogDiscountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearLayout, @NonNull TextView pay,
      @NonNull RadioButton playType1, @NonNull LinearLayout playType1Rl,
      @NonNull RadioButton playType2, @NonNull LinearLayout playType2Rl, @NonNull TextView textHH,
      @NonNull TextView textMM, @NonNull TextView textSS, @NonNull TextView textView10,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull View view11) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.linearLayout = linearLayout;
    this.pay = pay;
    this.playType1 = playType1;
    this.playType1Rl = playType1Rl;
    this.playType2 = playType2;
    this.playType2Rl = playType2Rl;
    this.textHH = textHH;
    this.textMM = textMM;
    this.textSS = textSS;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root of dialog_discount gets no layout params from a container, and it
    // stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself, and parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind, so if bind
    // fails the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in declaration order and throws on the first one
   * that is absent.
   */
  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Storing the id before each lookup keeps id matched to the view that a break reports.
      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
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

      id = R.id.playType_1;
      // The generic findViewById casts to the declared type, so a view under playType_1 that is
      // not a RadioButton throws ClassCastException here.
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

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast needs rootView to be a
      // RelativeLayout.
      return new DialogDiscountBinding((RelativeLayout) rootView, imageView7, linearLayout, pay,
          playType1, playType1Rl, playType2, playType2Rl, textHH, textMM, textSS, textView10,
          textView3, textView5, textView6, textView7, textView8, textView9, view11);
    }
    // For example, a missing textView10 gives a message ending in id/textView10, taken from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
