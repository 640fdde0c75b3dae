/*
 * Supplies a RecyclerView with rows inflated from item_comment. The count is fixed at fifteen, and
 * binding leaves each row exactly as the layout inflates it. A holder takes its item view and adds
 * no view lookups.
 */
package com.fenlelia.vip.micro_video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes2;

public class CommentAdapter extends RecyclerView.Adapter< CommentAdapter.CommentViewHolder> {

    private LayoutInflater inflater;
    public OnItemClickListener itemClickListener;


    @Override
    public  CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Passing the parent with attachToRoot false applies the layout's root params while
        // letting RecyclerView attach the view itself.
        View view = inflater.inflate(LayoutRes2.item_comment,viewGroup,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder( CommentViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always shows fifteen rows.
        return 15;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener{

    }

    public void setmOnItemClickListerer(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
}
