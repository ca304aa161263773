/*
 * RecyclerView adapter base backed by a list. ViewBindingInflater builds each holder's binding for
 * the runtime adapter class inside the parent, and onBindViewHolder hands the holder, the position
 * and the item at that position to the subclass's bindItem. The adapter can observe a lifecycle
 * owner given to the constructor, and it stores a click listener for subclasses.
 */
package com.app.base.viewbinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.core.common.OnItemClickListener;
import lib.core.common.util.ViewBindingInflater;

import java.util.ArrayList;

public abstract class BaseViewAdapter<T, E extends ViewBinding> extends RecyclerView.Adapter<BaseViewAdapter<T, E>.ViewHolder>
        implements DefaultLifecycleObserver {

    public Context context;

    public ArrayList<T> items;

    public OnItemClickListener<T> listener;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public E binding;

        public ViewHolder(E binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ViewHolder viewHolder;

    public abstract void bindItem(ViewHolder holder, int position, T item);


    public BaseViewAdapter(Context context, LifecycleOwner activity, ArrayList<T> items) {
        this.context = context;
        this.items = items;
        // A null owner is allowed, and the adapter is then registered with no lifecycle.
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewAdapter<T, E>.ViewHolder holder, int position) {
        bindItem(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewAdapter<T, E>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewBindingInflater.inflateWithParent(this.getClass(),
                LayoutInflater.from(context), parent));
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        // Swapping in a new list redraws every row, with no per-item change animations.
        notifyDataSetChanged();
    }

    public void setOnBaseListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * This never returns null. With no listener set it returns a new anonymous listener that has
     * only the interface's default methods, so callers need no null check.
     */
    public OnItemClickListener<T> getOnBaseListener() {
        if (this.listener != null) {
            return this.listener;
        } else {
            return new OnItemClickListener<T>() {
            };
        }
    }
}
