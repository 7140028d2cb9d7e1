/*
 * Gives a RecyclerView a vertical LinearLayoutManager, replacing any set before, and turns off the
 * over-scroll glow.
 */
package com.evnevan.yxvideo.app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    public static void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }
}
