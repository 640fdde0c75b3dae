/*
 * Empty abstract base for RecyclerView adapters, generic over the view holder type.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseIndexDetailAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

}
