/*
 * Runs the app's home screen: a splash overlay, a first-launch agreement dialog, a two-page
 * ViewPager (HomeFragment, MineFragment) driven by a bottom TabLayout, and a bottom filter sheet.
 * onCreate picks a random number, hides the splash, shows the dialog if no agreement is stored,
 * then builds the pager and the tabs. The filter sheet opens when the EventBus message 首页显示底部筛选
 * arrives carrying a list of HomeTabBean. The list is edited as copies in a 3-column grid, and the
 * result is posted back as 首页底部筛选选中. CURRENT_POS and randomNumber are public statics that this
 * class keeps current.
 */
package com.evnevan.yxvideo.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevan.yxvideo.app.application.Const;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseActivity;
import com.evnevan.yxvideo.app.bean.HomeTabBean;
import com.evnevan.yxvideo.app.databinding.ActivityMainBinding;
import com.evnevan.yxvideo.app.ui.activity.login.LoginActivity;
import com.evnevan.yxvideo.app.ui.adapter.FragmentAdapter;
import com.evnevan.yxvideo.app.ui.adapter.HomeTabAdapter;
import com.evnevan.yxvideo.app.ui.fragment.HomeFragment;
import com.evnevan.yxvideo.app.ui.fragment.MineFragment;
import com.evnevan.yxvideo.app.ui.view.OnlineWebView;
import com.evnevan.yxvideo.app.util.RecyclerViewUtils;
import com.evnevan.yxvideo.app.util.SPUtils;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页页面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * When true, onCreate hides the splash overlay at once instead of fading it out; this class
     * only reads it and never resets it.
     */
    public static boolean isFromLogin = false;

    /**
     * Set in onPageSelected to the pager index (0 home, 1 mine); it starts at 0, which matches the
     * first page shown.
     */
    public static int CURRENT_POS = 0; // 当前页面的位置
    /**
     * Set once per onCreate from getRandomNumber; String.valueOf drops the trailing zero, so a
     * value of 1.9 is stored as "1.9", not "1.90".
     */
    public static String randomNumber; // 随机数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        randomNumber = String.valueOf(getRandomNumber());

        if(!isFromLogin) {
            // The fade starts at 1500 ms and lasts 350 ms, so the overlay is set GONE at 1850 ms,
            // just as the fade ends.
            new Handler().postDelayed(() -> {
                YoYo.with(Techniques.FadeOut).duration(350).playOn(binding.rlStart);
            }, 1500);
            new Handler().postDelayed(() -> {
                binding.rlStart.setVisibility(View.GONE);
            }, 1850);
        }else {
            binding.rlStart.setVisibility(View.GONE);
        }

        // Shown on every launch until the user agrees once, because only the agree button in
        // showTipsDialog writes IS_AGREE as true.
        if(!SPUtils.getBoolean(Const.IS_AGREE, false)) {
            showTipsDialog();
        }

        initFragment();
        initBottomView();

    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MineFragment());

        binding.vpContent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The limit equals the page count (2), so neither fragment is torn down while the other
        // page is shown.
        binding.vpContent.setOffscreenPageLimit(fragmentList.size());

        setTitle(R.string.app_name);

        binding.vpContent.setCurrentItem(0);

        initPagerView();

        // Tapping ll closes the sheet without posting, so checks changed on the copied items are
        // dropped; the next showSelect copies fresh from the event's list.
        binding.ll.setOnClickListener(view -> {
            dismissSelect();
        });
        // The empty listener consumes taps on the backdrop so they don't reach the views beneath
        // it.
        binding.rlBlur.setOnClickListener(view -> {});

        RecyclerViewUtils.initRecyclerView(binding.rvSelect);
        initSelectDialog();
    }

    private void initSelectDialog() {
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every copied item and posts the list, so the receiver gets a selection
                // with nothing checked, then hides the sheet.
                for (HomeTabBean tabBean : adapterType.getData()) {
                    tabBean.setCheck(false);
                }
                adapterType.notifyDataSetChanged();
                EventBus.getDefault().post( new MessageEvent(MessageEvent.首页底部筛选选中, adapterType.getData()));

                dismissSelect();
            }
        });
        binding.btnConfirm.setOnClickListener(v -> {
            EventBus.getDefault().post( new MessageEvent(MessageEvent.首页底部筛选选中, adapterType.getData()));
            dismissSelect();
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvSelect.setLayoutManager(gridLayoutManager);
    }

    HomeTabAdapter adapterType;
    List<HomeTabBean> listType;
    /**
     * Copies each bean field by field, so clicks in the sheet change only the copies and never the
     * objects the event carried. obj must be a List of HomeTabBean; anything else throws a
     * ClassCastException.
     */
    private void showSelect(Object obj) {
        listType = (List<HomeTabBean>) obj;
        List<HomeTabBean> list = new ArrayList<>();
        for (int i = 0; i < listType.size(); i++) {
            HomeTabBean tabBean = listType.get(i);
            list.add(new HomeTabBean(
                    tabBean.getCreateUserId(),
                    tabBean.getUpdateDate(),
                    tabBean.getCode(),
                    tabBean.getUpdateUserId(),
                    tabBean.getUpdateUserName(),
                    tabBean.getRemark(),
                    tabBean.getCreateUserName(),
                    tabBean.getSort(),
                    tabBean.getIsTop(),
                    tabBean.getName(),
                    tabBean.getId(),
                    tabBean.getState(),
                    tabBean.getIsDel(),
                    tabBean.getCreateDate(),
                    tabBean.isCheck()));
        }

        binding.rlBlur.setVisibility(View.VISIBLE);
        binding.ll.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeIn).duration(250).playOn(binding.rlBlur);
        YoYo.with(Techniques.FadeInUp).duration(250).playOn(binding.ll);

        // A new adapter is built on every opening, so data and click state never carry over from
        // an earlier opening.
        adapterType = new HomeTabAdapter(R.layout.item_home_tab_bottom, list);
        adapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped position is checked and every other item is unchecked;
                // for example, tapping index 2 of 4 leaves only index 2 checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(i == position);
                }
                adapterType.notifyDataSetChanged();
            }
        });
        binding.rvSelect.setAdapter(adapterType);
    }

    private void dismissSelect() {
        // The animations run for 150 ms and the views go GONE after the same 150 ms, so they
        // disappear as the fade ends.
        YoYo.with(Techniques.FadeOut).duration(150).playOn(binding.rlBlur);
        YoYo.with(Techniques.FadeOutDown).duration(150).playOn(binding.ll);
        new Handler().postDelayed( () ->{
            binding.rlBlur.setVisibility(View.GONE);
            binding.ll.setVisibility(View.GONE);
        }, 150);
    }

    private void initPagerView() {
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {

                CURRENT_POS = position;

            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Consuming every touch turns off swiping, so pages change only through setCurrentItem,
        // called from the tabs or from the 回到剧场 event.
        binding.vpContent.setOnTouchListener((v, event) -> {
            return true;
        });
    }
    private void initBottomView() {
        // The tab text doubles as the key the listener switches on, so renaming a tab means
        // changing its case labels too. The first tab added is selected before the listener
        // exists, which is why the icons are set here: home coloured, mine grey.
        TabLayout.Tab home = binding.tabLayout.newTab();
        home.setText("剧场");
        home.setIcon(R.mipmap.tab_home);
        home.view.setBackgroundResource(android.R.color.transparent);
        binding.tabLayout.addTab(home);
        TabLayout.Tab mine = binding.tabLayout.newTab();
        mine.setText("我的");
        mine.setIcon(R.mipmap.tab_mine_grey);
        mine.view.setBackgroundResource(android.R.color.transparent);
        binding.tabLayout.addTab(mine);
        binding.tabLayout.setTabTextColors(getColor(R.color.colorGray55), getColor(R.color.text_color_primary));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    case "剧场":
                        tab.setIcon(R.mipmap.tab_home);

                        if (binding.vpContent.getCurrentItem() != 0)
                            binding.vpContent.setCurrentItem(0);

                        break;

                    case "我的":
                        // When the user is not logged in, this opens login and reselects home,
                        // which fires onTabUnselected here (grey icon) and onTabSelected for home;
                        // the pager stays on page 0.
                        if (!UserUtil.isLogin()){
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            binding.tabLayout.selectTab(home);
                            break;
                        }

                        tab.setIcon(R.mipmap.tab_mine);
                        if (binding.vpContent.getCurrentItem() != 1)
                            binding.vpContent.setCurrentItem(1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    case "剧场":
                        tab.setIcon(R.mipmap.tab_home_grey);
                        break;

                    case "我的":
                        tab.setIcon(R.mipmap.tab_mine_grey);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void showTipsDialog() {
        // AtomicBoolean serves as a mutable holder that the click lambdas can capture, since
        // captured locals must be effectively final; each flips to true only when its link is
        // tapped.
        AtomicBoolean isReadYHXY = new AtomicBoolean(false);
        AtomicBoolean isReadYSZC = new AtomicBoolean(false);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_tips);
        // Not cancelable, so back presses and outside taps leave it open; it closes only through
        // agree, after both links are opened, or through exit, which finishes the activity.
        dialog.setCancelable(false);

        TextView tvYHXY = dialog.findViewById(R.id.tv_agreement);
        TextView tvYSZC = dialog.findViewById(R.id.tv_policy);
        tvYHXY.setOnClickListener(v -> {
            //跳转到用户协议
            OnlineWebView.start(this, Interface.SERVICE_IP + Const.用户协议);
            isReadYHXY.set(true);
        });
        tvYSZC.setOnClickListener(v -> {
            //跳转到隐私政策
            OnlineWebView.start(this, Interface.SERVICE_IP + Const.隐私政策);
            isReadYSZC.set(true);
        });

        Button btnExit = dialog.findViewById(R.id.btn_exit);
        Button btnAgree = dialog.findViewById(R.id.btn);

        btnExit.setOnClickListener(v -> finish());
        btnAgree.setOnClickListener(v -> {
            // The agreement is checked before the policy, so if neither link was opened the 用户协议
            // toast appears first.
            if(!isReadYHXY.get()) {
                showToast("请先阅读《用户协议》后再点击同意");
                return;
            }

            if(!isReadYSZC.get()) {
                showToast("请先阅读《隐私政策》后再点击同意");
                return;
            }

            SPUtils.putBoolean(Const.IS_AGREE, true);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * nextDouble gives x in [0,1), so 1 + x*8.99 lies in [1, 9.99), and "#.00" rounds it to two
     * decimals, giving 1.00 to 9.99. For example, x = 0.1 gives 1.899, then "1.90", then 1.9.
     * Locale.ROOT keeps '.' as the separator, so parseDouble accepts the string in any device
     * locale.
     */
    public double getRandomNumber() {
        Random random = new Random();
        // 生成0和1之间的随机数
        double randomNumber = random.nextDouble();
        // 缩放到1到9.99之间
        randomNumber = 1 + (randomNumber * 8.99);
        // 格式化保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String formattedRandomNumber = decimalFormat.format(randomNumber);
        // 将字符串转换为双精度浮点数
        return Double.parseDouble(formattedRandomNumber);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; finish runs only from
        // the dialog's confirm callback.
        showConfirmCancelDialog("确认退出本应用？", dialog -> {
            finish();
        });
    }

    @Override
    protected void eventMessage(MessageEvent event) {
        // These are separate ifs rather than else-ifs, so each id is tested on its own.
        if (event.getMsgId() == MessageEvent.首页显示底部筛选) {
            showSelect(event.getObj());
        }
        if (event.getMsgId() == MessageEvent.关闭MainActivity) {
            finish();
        }
        if (event.getMsgId() == MessageEvent.回到剧场) {
            binding.vpContent.setCurrentItem(0);
            // Selecting tab 0 as well as page 0 keeps the tab icons and text colours in step with
            // the page.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }
}
