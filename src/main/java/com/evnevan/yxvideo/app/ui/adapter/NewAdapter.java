/*
 * Binds FindDataBean.ListDataBean rows to title, description, tags and cover, plus a release tag.
 * checkReleaseDate turns the item's release timestamp into the first label that fits: same day,
 * previous day, same week, then same month. When none fits it returns an empty string, and the tag
 * view is set to GONE. Every comparison uses the device's default Calendar.
 */
package com.evnevan.yxvideo.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.bean.FindDataBean;
import com.evnevan.yxvideo.app.util.GlideUtil;

import java.util.Calendar;
import java.util.List;

public class NewAdapter extends BaseQuickAdapter<FindDataBean.ListDataBean, BaseViewHolder> implements LoadMoreModule {

    public NewAdapter(int layoutResId, List<FindDataBean.ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindDataBean.ListDataBean findBean) {
        holder.setText(R.id.tv, findBean.getTitle())
                .setText(R.id.tv_memo, findBean.getDescription())
                .setText(R.id.tv_type, findBean.getTags());

        ImageView iv = holder.getView(R.id.iv);
        GlideUtil.show(iv.getContext(), GlideUtil.getOssUrl(findBean.getCover()), iv);

        TextView tvNew = holder.getView(R.id.tv_new);
        // The tag view's visibility is set on every bind, so a recycled row never shows a stale
        // tag.
        String newStr = checkReleaseDate(findBean.getReleaseDate());
        if (TextUtils.isEmpty(newStr)) {
            tvNew.setVisibility(View.GONE);
        } else {
            tvNew.setVisibility(View.VISIBLE);
            tvNew.setText(newStr);
        }
    }


    /**
     * The timestamp is in epoch milliseconds, as setTimeInMillis expects. Checks run from
     * narrowest to widest and the first match wins, so a release today gets the today label, not
     * the week one.
     */
    public String checkReleaseDate(long timestamp) {
        Calendar today = Calendar.getInstance();
        Calendar targetDate = Calendar.getInstance();
        targetDate.setTimeInMillis(timestamp);

        // 判断是否为今天
        if (isSameDay(today, targetDate))
            return getContext().getString(R.string.今日上新);

        // 判断是否为昨天
        today.add(Calendar.DAY_OF_YEAR, -1);
        // add on DAY_OF_YEAR rolls back across month and year ends, so on 1 January this compares
        // against 31 December of the previous year.
        if (isSameDay(today, targetDate))
            return getContext().getString(R.string.昨日上新);

        // 判断是否为本周
        Calendar now = Calendar.getInstance();
        // A fresh Calendar is needed because today was moved back one day. The week test needs
        // both YEAR and WEEK_OF_YEAR to match, and the week start follows the default locale.
        if (isSameWeek(now, targetDate))
            return getContext().getString(R.string.本周上新);

        // 判断是否为本月
        if (isSameMonth(now, targetDate))
            return getContext().getString(R.string.本月上新);

        // An empty result makes convert hide the tag view.
        return "";
    }

    // 判断两个日历事件是否为同一天
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    // 判断两个日历事件是否为同一周
    private boolean isSameWeek(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
    }

    // 判断两个日历事件是否为同一月
    private boolean isSameMonth(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }
}
