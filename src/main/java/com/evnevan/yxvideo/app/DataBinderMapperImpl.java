/*
 * Maps the tag on a layout's root view to its R.layout id, and to the binding Impl class that
 * wraps that view. getDataBinder first checks, through getLayoutId, that the tag and the requested
 * layout id agree, and then switches on the same tag strings to build the binding. Both switches
 * list the same eighteen tags, so adding a layout means adding a case to each. Multi-root views
 * and id-to-name lookups return null.
 */
package com.evnevan.yxvideo.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevan.yxvideo.app.databinding.*;

/**
 * 数据绑定的布局表：根视图的 tag "layout/<布局名>_0" 对应 XBindingImpl。
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The tag check runs before construction, so a view inflated from one layout cannot be wrapped
     * by another layout's class. For example, the tag "layout/activity_login_0" with layoutId
     * R.layout.activity_main makes getLayoutId return R.layout.activity_login, which differs, so
     * IllegalArgumentException is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root with no tag cannot be matched to any layout, so this fails at once instead of
        // returning null. It also keeps a null from reaching the string switch, which would throw
        // NullPointerException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // An unknown tag maps to 0 in getLayoutId. With layoutId 0 the check therefore passes and
        // the switch below falls through to null; with any other layoutId it throws.
        if (getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Each case string must match a getLayoutId case exactly, including the trailing _0, or
        // the check above rejects the view first.
        switch (tag.toString()) {
            case "layout/activity_main_0":
                return new ActivityMainBindingImpl(component, view);
            case "layout/activity_first_0":
                return new ActivityFirstBindingImpl(component, view);
            case "layout/activity_login_0":
                return new ActivityLoginBindingImpl(component, view);
            case "layout/activity_verification_0":
                return new ActivityVerificationBindingImpl(component, view);
            case "layout/activity_search_0":
                return new ActivitySearchBindingImpl(component, view);
            case "layout/activity_delete_0":
                return new ActivityDeleteBindingImpl(component, view);
            case "layout/activity_information_0":
                return new ActivityInformationBindingImpl(component, view);
            case "layout/activity_video_detail_0":
                return new ActivityVideoDetailBindingImpl(component, view);
            case "layout/activity_native_web_view_0":
                return new ActivityNativeWebViewBindingImpl(component, view);
            case "layout/activity_video_0":
                return new ActivityVideoBindingImpl(component, view);
            case "layout/activity_search_result_0":
                return new ActivitySearchResultBindingImpl(component, view);
            case "layout/activity_setting_0":
                return new ActivitySettingBindingImpl(component, view);
            case "layout/fragment_home_0":
                return new FragmentHomeBindingImpl(component, view);
            case "layout/fragment_mine_0":
                return new FragmentMineBindingImpl(component, view);
            case "layout/fragment_find_0":
                return new FragmentFindBindingImpl(component, view);
            case "layout/fragment_rank_0":
                return new FragmentRankBindingImpl(component, view);
            case "layout/fragment_history_0":
                return new FragmentHistoryBindingImpl(component, view);
            case "layout/fragment_video_player_0":
                return new FragmentVideoPlayerBindingImpl(component, view);
        }
        // Reached only for a tag with no case here, which the check above lets through only when
        // layoutId is 0.
        return null;
    }

    /**
     * Views with several roots are not handled by this mapper; every call returns null whatever
     * array is passed.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its R.layout id. Strings are compared exactly, so
     * case and suffix matter, and a null tag throws NullPointerException from the string switch.
     */
    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_first_0":
                return R.layout.activity_first;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_verification_0":
                return R.layout.activity_verification;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_delete_0":
                return R.layout.activity_delete;
            case "layout/activity_information_0":
                return R.layout.activity_information;
            case "layout/activity_video_detail_0":
                return R.layout.activity_video_detail;
            case "layout/activity_native_web_view_0":
                return R.layout.activity_native_web_view;
            case "layout/activity_video_0":
                return R.layout.activity_video;
            case "layout/activity_search_result_0":
                return R.layout.activity_search_result;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/fragment_find_0":
                return R.layout.fragment_find;
            case "layout/fragment_rank_0":
                return R.layout.fragment_rank;
            case "layout/fragment_history_0":
                return R.layout.fragment_history;
            case "layout/fragment_video_player_0":
                return R.layout.fragment_video_player;
        }
        // 0 signals an unmatched tag; getDataBinder relies on this value in its id check.
        return 0;
    }

    /**
     * Always null, so no variable id is translated to a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
