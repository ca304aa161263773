package com.tordevik.poster.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import lib.core.common.util.ViewBindingInflater;

/**
 * Base of the poster models: inflates the model's binding (its type argument), loads the photos
 * into the image views by their tags in initView, shows a changed set through display, and draws
 * the whole poster for saving through captureBitmap.
 */
public abstract class PosterFragment<B extends ViewBinding> extends Fragment {

    /**
     * Told which photo of the poster was tapped; the view's tag is the photo's index.
     */
    public interface Listener {
        void onView(View view);
    }

    public Context context;
    public Activity activity;
    public B binding;
    public Listener listener;
    public Bitmap[] posters;

    public PosterFragment(Listener listener, Bitmap... posters) {
        this.listener = listener;
        this.posters = posters;
    }

    public abstract void initView();

    public abstract void display(Bitmap... posters);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewBindingInflater.inflateWithParent(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        activity = null;
    }

    /**
     * The poster as it shows now, on a white ground.
     */
    public Bitmap captureBitmap() {
        View root = binding.getRoot();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return bitmap;
    }
}
