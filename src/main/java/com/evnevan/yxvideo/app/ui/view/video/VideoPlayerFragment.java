/*
 * Plays one episode of a series as a page inside VideoActivity and draws the overlay around it:
 * speed picker, long-press 2x, seek bar, fullscreen toggle, follow and like buttons, and an
 * episode picker dialog. newInstance packs the episode into the arguments. onViewCreated reads
 * them, builds the ExoPlayer and binds the views. onResume starts playback through
 * playCurrentVideo, and onPause pauses it. State is shared with other pages through the static
 * VideoActivity.mCollection and VideoActivity.isFull and through EventBus: a page that starts
 * playing posts its sort as 播放视频, and pages then keep or release their own player by their
 * distance from that sort. Like and follow changes update the screen first and are rolled back
 * when the server call fails.
 */
package com.evnevan.yxvideo.app.ui.view.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevan.yxvideo.app.R;
import com.evnevan.yxvideo.app.application.Interface;
import com.evnevan.yxvideo.app.application.MessageEvent;
import com.evnevan.yxvideo.app.base.BaseFragment;
import com.evnevan.yxvideo.app.base.HttpCallBack;
import com.evnevan.yxvideo.app.bean.EpisodeLabel;
import com.evnevan.yxvideo.app.bean.VideoCollection;
import com.evnevan.yxvideo.app.databinding.FragmentVideoPlayerBinding;
import com.evnevan.yxvideo.app.ui.activity.VideoActivity;
import com.evnevan.yxvideo.app.ui.activity.VideoDetailActivity;
import com.evnevan.yxvideo.app.ui.adapter.NameAdapter;
import com.evnevan.yxvideo.app.ui.adapter.SubDialogAdapter;
import com.evnevan.yxvideo.app.util.GlideUtil;
import com.evnevan.yxvideo.app.util.JSONUtils;
import com.evnevan.yxvideo.app.util.UserUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放页面
 */
public class VideoPlayerFragment extends BaseFragment<FragmentVideoPlayerBinding> {

    static String TAG = "VideoPlayerFragment";

    /**
     * Null after onDestroy or after a 播放视频 event releases it. initializePlayer rebuilds it, so
     * every use below checks for null first.
     */
    private ExoPlayer player;
    /**
     * Raw address taken from the arguments. initializePlayer re-encodes it before handing it to
     * the player, and the error listener logs this unmodified value.
     */
    private String videoUrl;

    /**
     * Only ever set to one of the six literals in the speed rows. resetSpeed compares it with ==
     * against those same literals, and the long-press release restores it.
     */
    float currentSpeed = 1.0f;

    /**
     * This guards against running more than one updateSeekBar loop. It is set back to true when
     * the loop stops: playback reaches the end or the player is gone.
     */
    private boolean isFirstInitSeekBar = true;
    /**
     * True between onResume and onPause. playCurrentVideo starts playback only while it is true,
     * so a page that is not in front still prepares its player but stays paused.
     */
    private boolean isVisibleToUser = false;

    /**
     * Host activity, captured in onAttach. It is used for finish, navigation, Glide and string
     * lookups.
     */
    private VideoActivity mActivity;
    VideoCollection mCollection;
    /**
     * Episode read from the arguments. Its sort drives the title, the initial playingEpisode and
     * the distance check in eventMessage, and its id is the key for like and history requests.
     */
    private VideoCollection.EpisodeListDTO mEpisode;
    private Handler mRegistrationHandler; // 房卡显示相关 Handler

    // 防止重复点击的时间间隔（毫秒）
    private static final long CLICK_INTERVAL = 3000;
    /**
     * Each action keeps its own timestamp, so a like followed at once by an unlike is allowed, but
     * a second like within CLICK_INTERVAL is dropped. Example: like at 10000 ms, again at 12500
     * gives 2500 < 3000 and is ignored, while 13000 passes.
     */
    private long lastLikeClickTime = 0;
    private long lastUnlikeClickTime = 0;
    private long lastFollowClickTime = 0;
    private long lastUnfollowClickTime = 0;

    // 长按2倍速播放相关
    private boolean isLongPressed = false;
    /**
     * Drives the 500 ms updateSeekBar loop. It is separate from mRegistrationHandler, so clearing
     * the registration callbacks does not stop the seek bar.
     */
    private final Handler handler = new Handler();

    /**
     * Sort of the episode to highlight in the picker, kept as text because it is compared with the
     * label text of EpisodeLabel items.
     */
    String playingEpisode = "1";
    /**
     * Last episode text picked in the sub-list. It is sent with 播放指定视频.
     */
    String mSelectedEpisode = "";
    /**
     * Adapter for the 30-episode group labels, created once in initDialog.
     */
    NameAdapter adapterEpisode;
    /**
     * Episode numbers of the group currently shown. It is replaced whenever a group is chosen.
     */
    List<EpisodeLabel> mEpisodeSubList;
    /**
     * Grid adapter for mEpisodeSubList, created on the first updateEpisodeSubList call and
     * refilled after that.
     */
    SubDialogAdapter adapterEpisodeSub;

    /**
     * This is the largest sort distance from the playing episode at which a page still holds a
     * player. See the 播放视频 handler in eventMessage.
     */
    int controlSize = 2;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast makes hosting by VideoActivity a precondition: any other host throws
        // ClassCastException here.
        mActivity = (VideoActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.i(TAG, "onViewCreated");

        // 初始化全屏视图状态
        updateFull();

        // Both arguments come from newInstance. Creating the fragment without it leaves
        // getArguments null and throws here.
        videoUrl = getArguments().getString("video_url");

        // 从 Bundle 中取出 EpisodeListDTO 对象
        mEpisode = (VideoCollection.EpisodeListDTO) getArguments().getSerializable("episode");

        Log.i(TAG, "==== 视频初始化 ====");
        Log.i(TAG, "剧集: " + (mEpisode != null ? mEpisode.getSort() : "null") + ", URL: " + videoUrl);

        // mEpisode must be non-null here. The log above tolerates null, but this line does not.
        playingEpisode = "" + mEpisode.getSort();

        // The player is built before loadView so the seek bar and speed handlers find it ready.
        // updateFull has already run above because binding exists by this point.
        initializePlayer();

        loadData(false);

        loadView();

        // Both clear-screen controls start hidden, and nothing in this page shows them again.
        binding.ivClear.setVisibility(View.GONE);
        binding.tvClear.setVisibility(View.GONE);
    }

    /**
     * Stores the video address separately and the whole episode as a Serializable. onViewCreated
     * later reads both back under the same keys.
     */
    public static VideoPlayerFragment newInstance(VideoCollection.EpisodeListDTO episode) {
        Log.i(TAG, "newInstance Sort: " + episode.getSort());
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putString("video_url", episode.getVideo());
        args.putSerializable("episode", episode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 播放当前视频
     */
    public void playCurrentVideo(String from) {
        // Called from onResume with "VideoPlayerFragment" and, judging by the check below, from
        // VideoActivity with "VideoActivity". The source decides whether follow and like are
        // refreshed at the end.
        Log.i(TAG, "playCurrentVideo 来源: " + from + ", 可见性: " + isVisibleToUser);

        updateFollow();

        // Starts the seek bar loop only when none is running. updateSeekBar sets the flag back
        // when it stops, so a later call can start it again.
        if (isFirstInitSeekBar) {
            isFirstInitSeekBar = false;
            updateSeekBar();
        }

        // Covers a page whose player was released by a far-away 播放视频 event and then comes to the
        // front.
        if (player == null) {
            Log.w(TAG, "playCurrentVideo: 播放器为null，尝试初始化");
            initializePlayer();
        }

        // 可见时自检播放状态
        if (isVisibleToUser && player != null) {
            // Playback and the side effects below happen only when the player is not already
            // playing. A repeated resume therefore does not post 播放视频 twice or add a second
            // history record.
            boolean isPlaying = player.isPlaying();
            Log.i(TAG, "播放状态自检 - isPlaying: " + isPlaying + ", PlaybackState: " + player.getPlaybackState());
            
            // 前台页面且未在播放时，直接调用 play()
            if (!isPlaying) {
                Log.i(TAG, "执行播放: player.play()");
                if (player != null) {
                    player.play();
                }
                // 通知当前播放的集数
                postPlaySort();
                binding.ivPlay.setVisibility(View.GONE);

                // 补充播放记录
                if (player != null) {
                    // Records the position at the moment play starts, in milliseconds, cast to
                    // int. A logged-out user sends nothing.
                    addRecord((int) player.getCurrentPosition());
                }
            }
        }

        // 来自 VideoActivity 时刷新追剧和点赞状态，binding 未就绪则延迟刷新
        if (TextUtils.equals("VideoActivity", from)) {
            // binding can be null if the call arrives before the view exists or after it is gone.
            // In that case the refresh is retried once after 500 ms and skipped if binding is
            // still null.
            if (binding != null) {
                updateFollow();
                updateLike();
            } else {
                new Handler().postDelayed(() -> {
                    if (binding != null) {
                        updateFollow();
                        updateLike();
                    }
                }, 500);
            }
        }
    }

    /**
     * Carries this episode's sort. eventMessage on every listening page compares it with its own
     * sort to keep or free its player.
     */
    private void postPlaySort() {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.播放视频, mEpisode.getSort()));
    }

    /**
     * Nothing is sent for a logged-out user. Errors are ignored, and only a successful code posts
     * 刷新播放历史 and 更新我的.
     */
    private void addRecord(int positionMs) {
        // Fields keep their Java types in the JSON body, a long id and an int position, because
        // fastjson writes them as numbers.
        if (!UserUtil.isLogin()) return;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("foreignId", mEpisode.getId()); // 保留 Long 类型
        jsonObject.put("browseTimes", positionMs); // 保留 Integer 类型
        postHttp(Interface.添加播放记录, jsonObject, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String result) {
                // checkCode decides success. Only then are the history and profile screens told to
                // refresh.
                if (checkCode(result)) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新播放历史, null));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                }
            }
        }, false);
    }

    private void loadView() {

        // Wires every overlay control once per view. The text fields below are filled from
        // VideoActivity.mCollection and mEpisode, so both must already be set.
        binding.ivBack.setOnClickListener(view -> {
            mActivity.finish();
        });

        // Each speed row only sets currentSpeed. resetSpeed applies it, moves the check mark,
        // updates the label and closes the speed dialog.
        binding.llSpeed3.setOnClickListener(view -> {
            currentSpeed = 3.0f;
            showToast("倍速已切换到3.0x");
            resetSpeed();
        });

        binding.llSpeed2.setOnClickListener(view -> {
            showToast("倍速已切换到2.0x");
            currentSpeed = 2.0f;
            resetSpeed();
        });

        binding.llSpeed15.setOnClickListener(view -> {
            showToast("倍速已切换到1.5x");
            currentSpeed = 1.5f;
            resetSpeed();
        });

        binding.llSpeed125.setOnClickListener(view -> {
            showToast("倍速已切换到1.25x");
            currentSpeed = 1.25f;
            resetSpeed();
        });

        binding.llSpeed1.setOnClickListener(view -> {
            showToast("倍速已切换到1.0x");
            currentSpeed = 1.0f;
            resetSpeed();
        });

        binding.llSpeed075.setOnClickListener(view -> {
            showToast("倍速已切换到0.75x");
            currentSpeed = 0.75f;
            resetSpeed();
        });

        // 点击切换播放/暂停（长按期间不处理）
        binding.vClick.setOnClickListener(view -> {
            // A long press leaves isLongPressed true until the finger lifts. This guard keeps that
            // same gesture from also toggling play and pause.
            if (!isLongPressed) {
                if (player != null) {
                    if (player.isPlaying()) {
                        Log.i(TAG, "手动点击: 暂停");
                        player.pause();
                        binding.ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        Log.i(TAG, "手动点击: 播放");
                        player.play();
                        binding.ivPlay.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 长按2倍速播放
        binding.vClick.setOnLongClickListener(v -> {
            // 2x is applied only while playing, so a long press on a paused video does nothing but
            // still consumes the event.
            if (player != null && player.isPlaying()) {
                Log.i(TAG, "长按触发: 2倍速播放");
                showToast("2倍速播放");
                player.setPlaybackParameters(new PlaybackParameters(2.0f, 1.0f));
                isLongPressed = true;
            }
            // Returning true consumes the long click, so the plain click listener is not fired for
            // that press.
            return true;
        });

        // 松手时恢复设定的倍速
        binding.vClick.setOnTouchListener((v, event) -> {
            // Both UP and CANCEL end the press, so a gesture stolen by a parent view still
            // restores the chosen speed.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (isLongPressed) {
                    if (player != null) {
                        Log.i(TAG, "长按结束: 恢复倍速 " + currentSpeed);
                        player.setPlaybackParameters(new PlaybackParameters(currentSpeed, 1.0f));
                    }
                    isLongPressed = false;
                }
            }
            // Returning false lets the view go on detecting clicks and long clicks from the same
            // touches.
            return false;
        });

        // Sets the shared flag and broadcasts it so every page hides its overlay too. Here the
        // bars fade for 350 ms and become INVISIBLE after the fade, so the layout keeps their
        // space.
        binding.ivFull.setOnClickListener(view -> {
            VideoActivity.isFull = true;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新是否全屏, null));
            YoYo.with(Techniques.FadeOut).duration(350).playOn(binding.llTop);
            YoYo.with(Techniques.FadeOut).duration(350).playOn(binding.llRight);
            YoYo.with(Techniques.FadeOut).duration(350).playOn(binding.llBottom);
            YoYo.with(Techniques.FadeOut).duration(350).playOn(binding.ivFull);
            YoYo.with(Techniques.FadeOut).duration(350).playOn(binding.seekBar);
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.ivNoFull);
            // The delay matches the 350 ms fade so the views vanish only after the animation ends.
            new Handler().postDelayed(() -> {
                binding.llTop.setVisibility(View.INVISIBLE);
                binding.llRight.setVisibility(View.INVISIBLE);
                binding.llBottom.setVisibility(View.INVISIBLE);
                binding.ivFull.setVisibility(View.INVISIBLE);
                binding.seekBar.setVisibility(View.INVISIBLE);
                binding.ivNoFull.setVisibility(View.VISIBLE);
            }, 350);

        });

        // The reverse path makes the bars visible at once so the fade-in can be seen. Only the
        // exit button waits for its fade-out before it hides.
        binding.ivNoFull.setOnClickListener(view -> {
            VideoActivity.isFull = false;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新是否全屏, null));
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.llTop);
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.llRight);
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.llBottom);
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.ivFull);
            YoYo.with(Techniques.FadeIn).duration(350).playOn(binding.seekBar);
            YoYo.with(Techniques.FadeOut).duration(350).playOn(binding.ivNoFull);
            binding.llTop.setVisibility(View.VISIBLE);
            binding.llRight.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.ivFull.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                binding.ivNoFull.setVisibility(View.INVISIBLE);
            }, 350);

        });

        // Opens the detail screen for the whole collection. The activity reference is handed over
        // through a static field, not through the Intent.
        binding.llBottom.setOnClickListener(view -> {
            //非全屏跳转
            Intent intent = new Intent(mActivity, VideoDetailActivity.class);
            intent.putExtra("id", VideoActivity.mCollection.getId());
            VideoDetailActivity.mVideoAct = mActivity;
            startActivity(intent);
        });

        // Opens the shared dialog on the episode tab. tvMemo opens the same dialog on the
        // introduction tab, and the tab colours show which one is active.
        binding.llSelect.setOnClickListener(view -> {
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(binding.llDialog);
            binding.blurView.setVisibility(View.VISIBLE);
            binding.llDialog.setVisibility(View.VISIBLE);

            binding.llRv.setVisibility(View.VISIBLE);
            binding.tvMemoDialog.setVisibility(View.GONE);

            binding.tvSelect.setTextColor(Color.parseColor("#000000"));
            binding.tvIntroduce.setTextColor(Color.parseColor("#999999"));
        });

        // The speed dialog reuses the blur backdrop. resetSpeed hides both again when a speed is
        // picked.
        binding.llSpeed.setOnClickListener(view -> {
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(binding.llSpeedDialog);
            binding.blurView.setVisibility(View.VISIBLE);
            binding.llSpeedDialog.setVisibility(View.VISIBLE);
        });

        binding.tvMemo.setOnClickListener(view -> {
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(binding.llDialog);
            binding.blurView.setVisibility(View.VISIBLE);
            binding.llDialog.setVisibility(View.VISIBLE);

            binding.tvMemoDialog.setVisibility(View.VISIBLE);
            binding.llRv.setVisibility(View.GONE);

            binding.tvIntroduce.setTextColor(Color.parseColor("#000000"));
            binding.tvSelect.setTextColor(Color.parseColor("#999999"));
        });

        // Tapping the backdrop closes the episode dialog after a 250 ms slide and also runs
        // resetSpeed, which closes the speed dialog if it is open.
        binding.blurView.setOnClickListener(view -> {
            YoYo.with(Techniques.FadeOutDown).duration(250).playOn(binding.llDialog);
            binding.blurView.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(() -> {
                binding.llDialog.setVisibility(View.INVISIBLE);
            }, 250);

            // Applies currentSpeed again and closes the speed dialog. If the player is null,
            // resetSpeed does nothing, so the speed dialog then stays visible.
            resetSpeed();
        });

        // The close button only dismisses the episode dialog and does not touch speed.
        binding.ivCloseDialog.setOnClickListener(view -> {
            YoYo.with(Techniques.FadeOutDown).duration(250).playOn(binding.llDialog);
            binding.blurView.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(() -> {
                binding.llDialog.setVisibility(View.INVISIBLE);
            }, 250);
        });

        // The bottom bar shows the collection's current episode count followed by the unit.
        binding.tvBottom.setText(VideoActivity.mCollection.getEpisodesQuantity() + "集");

        String episodeTitle = "第" + mEpisode.getSort() + "集";
        // A separator is added only when a description exists. Example: sort 3 with description
        // "abc" gives "第3集 | abc".
        String desc = VideoActivity.mCollection.getDescription().isEmpty() ? "" : " | " + VideoActivity.mCollection.getDescription();
        binding.tvTitle.setText(episodeTitle);
        binding.tvName.setText(VideoActivity.mCollection.getTitle());
        binding.tvName2.setText(VideoActivity.mCollection.getTitle());
        binding.tvMemo.setText(episodeTitle + desc);
        binding.tvMemoDialog.setText(VideoActivity.mCollection.getDescription());

        // 获取完结状态和更新至第几集
        String episodesQuantity = VideoActivity.mCollection.getEpisodesQuantity();
        String totalEpisodesQuantity = VideoActivity.mCollection.getTotalEpisodesQuantity();

        // "1" means completed. Example: completed with total "80" shows "已完结 全80集". Not completed
        // with an episode count of "0" fails isValidQuantity and shows only "未完结".
        if (Objects.equals(VideoActivity.mCollection.getIsCompleted(), "1")) {
            binding.tvMemo2.setText(isValidQuantity(totalEpisodesQuantity) ? "已完结 全" + totalEpisodesQuantity + "集" : "已完结");
        } else {
            binding.tvMemo2.setText(isValidQuantity(episodesQuantity) ? "未完结 更新至" + episodesQuantity + "集" : "未完结");
        }

        // The count is hidden, not removed, at zero so the icons do not shift. likeAddNum shows it
        // again on the first like.
        binding.tvLike.setText("" + mEpisode.getLikeNum());
        if (mEpisode.getLikeNum() > 0) {
            binding.tvLike.setVisibility(View.VISIBLE);
        } else {
            binding.tvLike.setVisibility(View.INVISIBLE);
        }

        // The same cover is loaded into both bottom images, the normal bar and its second form.
        GlideUtil.show(mActivity, GlideUtil.getOssUrl(VideoActivity.mCollection.getCover()), binding.ivBottom);
        GlideUtil.show(mActivity, GlideUtil.getOssUrl(VideoActivity.mCollection.getCover()), binding.ivBottom2);

        binding.llName.setOnClickListener(view -> {
            //非全屏跳转
            Intent intent = new Intent(mActivity, VideoDetailActivity.class);
            intent.putExtra("id", VideoActivity.mCollection.getId());
            VideoDetailActivity.mVideoAct = mActivity;
            startActivity(intent);
        });

        // The icon, the button and the text all route to addFollow or deleteFollow. updateFollow
        // keeps exactly one of each pair visible, so the visible one decides the action.
        binding.ivFollow.setOnClickListener(view -> {
            addFollow();
        });
        binding.ivFollowed.setOnClickListener(view -> {
            deleteFollow();
        });
        binding.btnFollow.setOnClickListener(view -> {
            addFollow();
        });
        binding.btnFollowed.setOnClickListener(view -> {
            deleteFollow();
        });
        // The text has no state of its own. The visible icon tells whether this tap follows or
        // unfollows.
        binding.tvFollow.setOnClickListener(view -> {
            if (binding.ivFollow.getVisibility() == View.VISIBLE)
                addFollow();
            else deleteFollow();
        });

        binding.ivLike.setOnClickListener(view -> {
            addLike();
        });

        // Same pattern as tvFollow: ivLike is visible only while not liked, so its visibility
        // picks the action.
        binding.tvLike.setOnClickListener(view -> {
            if (binding.ivLike.getVisibility() == View.VISIBLE)
                addLike();
            else deleteLike();
        });

        binding.ivLiked.setOnClickListener(view -> {
            deleteLike();
        });

        // Sends a fixed text through the system chooser. Nothing about the current episode is
        // included.
        binding.ivMore.setOnClickListener(view -> {
            // 创建分享Intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // 设置分享内容
            String shareText = "https://www.youku.com";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

            // 显示分享选择器
            startActivity(Intent.createChooser(shareIntent, "选择分享方式"));

        });

        // The played part of the bar is tinted with the app's translucent white.
        binding.seekBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.translucent_white)));

        // Progress is kept in percent. updateSeekBar writes 0 to 100 and onProgressChanged maps it
        // back to milliseconds.
        binding.seekBar.setMax(100);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // Turns percent back into a position. Example: progress 40 of a 90000 ms video
                    // gives 36000 ms, shown as "00:36". Only user drags seek; the updateSeekBar
                    // writes have fromUser false and are ignored.
                    long seekPosition = progress * player.getDuration() / 100;
                    player.seekTo(seekPosition);
                    // While the duration is still unknown the player reports a negative value, so
                    // positions and times here are only meaningful once the media is ready.
                    long totalTimeMs = player.getDuration();

                    String currentTime = formatTime(seekPosition);
                    String totalTime = formatTime(totalTimeMs);

                    binding.tvCurrentTime.setText(currentTime);
                    binding.tvTotalTime.setText(totalTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The time readout shows only while the thumb is being dragged.
                binding.llTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.llTime.setVisibility(View.GONE);
            }
        });

        // Like state is fetched from the server. Follow state is read from the shared collection.
        // initDialog fills the episode picker.
        updateLike();
        updateFollow();
        initDialog();
    }

    /**
     * 添加点赞
     */
    private void addLike() {
        // 防抖：3秒内不能重复点击
        long currentTime = System.currentTimeMillis();
        // Debounce: a second like within 3000 ms of the last accepted one is dropped with no
        // feedback.
        if (currentTime - lastLikeClickTime < CLICK_INTERVAL) {
            return;
        }
        lastLikeClickTime = currentTime;

        // Optimistic update: the count and icon change before the request. onError and a failed
        // code both undo it with likeReduceNum.
        likeAddNum();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("foreignId", mEpisode.getId());
        // On success the local episode is marked liked and the like and profile lists are told to
        // refresh.
        postHttp(Interface.添加点赞记录, jsonObject, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast("点赞失败");
                likeReduceNum();
            }

            @Override
            public void onSuccess(String result) {
                if (checkCode(result)) {
                    // 点赞接口返回成功，通知相关列表刷新
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的点赞, null));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));

                    // 点赞确认成功，更新本地状态
                    mEpisode.setIsLike(1);
                } else {
                    showToast("点赞失败");
                    likeReduceNum();
                }
            }
        }, false);
    }

    /**
     * 取消点赞
     */
    private void deleteLike() {
        // 防抖：3秒内不能重复点击
        long currentTime = System.currentTimeMillis();
        // Mirror of addLike with its own timestamp: the count drops first and likeAddNum restores
        // it on any failure.
        if (currentTime - lastUnlikeClickTime < CLICK_INTERVAL) {
            return;
        }
        lastUnlikeClickTime = currentTime;

        likeReduceNum();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("foreignId", mEpisode.getId());
        postHttp(Interface.取消点赞记录, jsonObject, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                showToast("取消点赞失败");
                likeAddNum();
            }

            @Override
            public void onSuccess(String result) {
                if (checkCode(result)) {
                    // 取消点赞接口返回成功，通知相关列表刷新
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的点赞, null));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));

                    // 取消点赞确认成功，更新本地状态
                    mEpisode.setIsLike(0);
                } else {
                    showToast("取消点赞失败");
                    likeAddNum();
                }
            }
        }, false);
    }

    /**
     * Works from the number on screen, not from the episode. Example: "12" becomes "13" with the
     * liked icon and yellow text. If the text is not an integer, the exception is swallowed and
     * nothing changes.
     */
    private void likeAddNum() {
        try {
            // The same parse is used by likeReduceNum, so both stay in step only while tvLike
            // holds a plain integer.
            int num = Integer.parseInt(binding.tvLike.getText().toString());
            binding.tvLike.setText("" + (num + 1));
            binding.tvLike.setVisibility(View.VISIBLE);
            binding.ivLiked.setVisibility(View.VISIBLE);
            binding.ivLike.setVisibility(View.GONE);
            binding.tvLike.setTextColor(Color.parseColor("#ffd200"));
        } catch (Exception e) {
        }
    }

    /**
     * Reverses likeAddNum: the number goes down by one and the icons swap back. The count stays
     * visible even when it reaches zero.
     */
    private void likeReduceNum() {
        try {
            int num = Integer.parseInt(binding.tvLike.getText().toString());
            // Example: "1" becomes "0". There is no floor, so two reductions in a row from "0"
            // would give "-1".
            binding.tvLike.setText("" + (num - 1));
            binding.ivLike.setVisibility(View.VISIBLE);
            binding.ivLiked.setVisibility(View.GONE);
            binding.tvLike.setTextColor(Color.parseColor("#FFffffff"));
        } catch (Exception e) {
        }
    }

    private void addFollow() {
        // 防抖：3秒内不能重复点击
        long currentTime = System.currentTimeMillis();
        // Debounce with its own timestamp, as in addLike.
        if (currentTime - lastFollowClickTime < CLICK_INTERVAL) {
            return;
        }
        lastFollowClickTime = currentTime;

        // Writes the shared collection, so other pages pick up the change the next time they call
        // updateFollow. The flag is set back to "0" on any failure.
        VideoActivity.mCollection.setIsCollect("1"); // 更改成已收藏
        updateFollow();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("foreignId", VideoActivity.mCollection.getId());
        postHttp(Interface.添加收藏记录, jsonObject, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                // Rollback on a network error. The flag returns to "0" and the buttons are
                // redrawn.
                VideoActivity.mCollection.setIsCollect("0");
                updateFollow();
            }

            @Override
            public void onSuccess(String result) {
                if (checkCode(result)) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的追剧, null));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                } else {
                    VideoActivity.mCollection.setIsCollect("0");
                    updateFollow();
                }
            }
        }, false);
    }

    private void deleteFollow() {
        // 防抖：3秒内不能重复点击
        long currentTime = System.currentTimeMillis();
        // Mirror of addFollow: the flag becomes "0" first and is set back to "1" if the request
        // fails.
        if (currentTime - lastUnfollowClickTime < CLICK_INTERVAL) {
            return;
        }
        lastUnfollowClickTime = currentTime;

        // Changes the shared collection right away so the buttons flip before the reply.
        VideoActivity.mCollection.setIsCollect("0"); // 更改成未收藏
        updateFollow();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("foreignId", VideoActivity.mCollection.getId());
        postHttp(Interface.取消收藏记录, jsonObject, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
                VideoActivity.mCollection.setIsCollect("1");
                updateFollow();
            }

            @Override
            public void onSuccess(String result) {
                if (checkCode(result)) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.刷新我的追剧, null));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.更新我的, null));
                } else {
                    VideoActivity.mCollection.setIsCollect("1");
                    updateFollow();
                }
            }
        }, false);
    }

    /**
     * Reads only VideoActivity.mCollection. Any value other than "1", null included, draws the
     * not-followed state.
     */
    private void updateFollow() {
        if (Objects.equals(VideoActivity.mCollection.getIsCollect(), "1")) {
            binding.btnFollowed.setVisibility(View.VISIBLE);
            binding.btnFollow.setVisibility(View.GONE);
            binding.ivFollowed.setVisibility(View.VISIBLE);
            binding.ivFollow.setVisibility(View.GONE);
            binding.tvFollow.setTextColor(Color.parseColor("#ffd200"));
            binding.tvFollow.setText("已追剧");
        } else {
            binding.btnFollow.setVisibility(View.VISIBLE);
            binding.btnFollowed.setVisibility(View.GONE);
            binding.ivFollow.setVisibility(View.VISIBLE);
            binding.ivFollowed.setVisibility(View.GONE);
            binding.tvFollow.setTextColor(Color.parseColor("#FFffffff"));
            binding.tvFollow.setText("追剧");
        }
    }

    /**
     * Applies the shared fullscreen flag with no animation. It is used on creation and when
     * another page broadcasts 刷新是否全屏, so all pages agree.
     */
    private void updateFull() {
        if (VideoActivity.isFull) {
            binding.llTop.setVisibility(View.INVISIBLE);
            binding.llRight.setVisibility(View.INVISIBLE);
            binding.llBottom.setVisibility(View.INVISIBLE);
            binding.ivFull.setVisibility(View.INVISIBLE);
            binding.seekBar.setVisibility(View.INVISIBLE);
            binding.ivNoFull.setVisibility(View.VISIBLE);
        } else {
            binding.llTop.setVisibility(View.VISIBLE);
            binding.llRight.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.ivFull.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.ivNoFull.setVisibility(View.INVISIBLE);
        }
    }


    private void updateLike() {
        // 检查用户登录态
        if (!UserUtil.isLogin()) return;
        // Logged-out users skip the request, and the icons keep whatever state loadView or an
        // earlier call left.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("foreignId", mEpisode.getId());

        Log.i(TAG, "member/member-like/has foreignId " + mEpisode.getId());

        // 1. 调用 post 接口
        postHttp(Interface.判断是否点赞, jsonObject, new HttpCallBack() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String result) {
                // 2. 先校验 api 层状态码，再解析 data 字段的布尔值
                if (checkCode(result)) {
                    // A missing or non-boolean "data" counts as false, per the default passed here
                    // and below.
                    Log.i(TAG, "member/member-like/has foreignId " + JSONUtils.getBoolean(result, "data", false));

                    // 使用 JSONUtils 解析 result 中的 "data" 字段，默认值为 false
                    boolean isLike = JSONUtils.getBoolean(result, "data", false);

                    // Only the icons and the text colour are set. The count text is left as loaded
                    // from the episode.
                    if (isLike) {
                        // isLike 为 true 时的 UI 逻辑
                        binding.ivLiked.setVisibility(View.VISIBLE);
                        binding.ivLike.setVisibility(View.GONE);
                        binding.tvLike.setTextColor(Color.parseColor("#ffd200"));
                    } else {
                        // isLike 为 false 时的 UI 逻辑
                        binding.ivLike.setVisibility(View.VISIBLE);
                        binding.ivLiked.setVisibility(View.GONE);
                        binding.tvLike.setTextColor(Color.parseColor("#FFffffff"));
                    }
                }
            }
        }, false);

    }

    /**
     * 初始化播放器，并添加播放状态监听
     */
    private void initializePlayer() {
        Log.i(TAG, "initializePlayer: 正在创建播放器实例...");
        
        // 解析并重新编码 URL（处理空格、中文等特殊字符）
        String finalUrl = videoUrl;
        // Rebuilds the address from scheme, authority, encoded path and encoded query, so any
        // fragment part is left out. If parsing throws, the original string is kept.
        if (finalUrl != null) {
            try {
                Uri originalUri = Uri.parse(finalUrl);
                String scheme = originalUri.getScheme();
                String host = originalUri.getEncodedAuthority();
                String path = originalUri.getEncodedPath();
                
                // 重新组装 URL，对 path 统一再编码一次
                String safePath = path != null ? Uri.encode(Uri.decode(path), "/") : path;
                // The path is decoded and then encoded again with "/" kept. Example: "/a%20b/c
                // d.mp4" becomes "/a%20b/c%20d.mp4", so already-encoded and raw spaces end up the
                // same.
                finalUrl = scheme + "://" + host + safePath;
                
                // 拼装 query parameters
                if (originalUri.getQuery() != null) {
                    // The query is appended in its encoded form and is not re-encoded.
                    finalUrl += "?" + originalUri.getEncodedQuery();
                }
            } catch (Exception e) {
                Log.e(TAG, "URL 编码处理失败: " + e.getMessage());
            }
        }

        // Use DefaultHttpDataSource with custom User-Agent
        HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("exoplayer-col-yxvideo")
                .setAllowCrossProtocolRedirects(true);
        // Add custom headers
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "http://media.example/");
        httpDataSourceFactory.setDefaultRequestProperties(headers);

        // This builds a new player on every call without releasing an earlier one. Callers must
        // only call it while player is null, as the onViewCreated, playCurrentVideo and 播放视频
        // paths do.
        player = new ExoPlayer.Builder(getContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(httpDataSourceFactory))
                .build();
        // The view is bound before the media is set, so it shows the black background, not stale
        // frames, while loading.
        binding.playerView.setPlayer(player);
        
        // 根据视频宽高比自动选择最佳展示模式
        setupResizeMode();
        
        // Built-in controls are off because the overlay supplies its own play, seek and speed
        // controls.
        binding.playerView.setUseController(false);

        // 设置 playerView 背景为黑色，消除视频加载前的白屏
        binding.playerView.setBackgroundColor(getResources().getColor(android.R.color.black));

        // 使用处理后的 URL
        if (TextUtils.isEmpty(finalUrl)) {
            // With no address the player exists but is never prepared. playCurrentVideo can still
            // call play on it, and nothing will play.
            Log.e(TAG, "initializePlayer 异常: finalUrl 为空");
            return;
        }
        // prepare starts loading right away, even on pages not in front, which lets neighbouring
        // pages be ready before they are shown.
        player.setMediaItem(MediaItem.fromUri(finalUrl));
        player.prepare();
        Log.i(TAG, "播放器状态: 已执行 player.prepare(), URL: " + finalUrl);

        // 添加播放状态监听器，便于调试
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.i(TAG, "播放器播放状态变更 -> isPlaying: " + isPlaying);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                if (isLoading) {
                    Log.v(TAG, "播放器数据加载中...");
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Log.w(TAG, "播放器状态回调: IDLE (空闲/加载失败)");
                        break;
                    case Player.STATE_BUFFERING:
                        Log.i(TAG, "播放器状态回调: BUFFERING (正在缓冲...)");
                        break;
                    // The video size is usually known by READY, so the resize choice is made again
                    // here.
                    case Player.STATE_READY:
                        Log.i(TAG, "播放器状态回调: READY (就绪)");
                        // 视频准备就绪后，根据宽高比调整展示模式
                        setupResizeMode();
                        break;
                    case Player.STATE_ENDED:
                        Log.i(TAG, "播放器状态回调: ENDED (播放结束)");
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Log.e(TAG, "==== 播放异常详情 ====");
                Log.e(TAG, "错误码名称: " + error.getErrorCodeName());
                Log.e(TAG, "详细消息: " + error.getMessage());
                Log.e(TAG, "异常原因: " + error.getCause());
                Log.e(TAG, "原始URL: " + videoUrl);
            }
        });
    }

    /**
     * Picks FIT or ZOOM by how far the video's aspect ratio is from the view's. It retries on its
     * own until both sizes are known, and gives up silently once player or binding is null.
     */
    private void setupResizeMode() {
        if (player != null && binding != null) {
            try {
                // 获取视频宽高
                int videoWidth = player.getVideoFormat() != null ? player.getVideoFormat().width : 0;
                // A zero from either dimension, or no format yet, sends the call to the 200 ms
                // retry below.
                int videoHeight = player.getVideoFormat() != null ? player.getVideoFormat().height : 0;

                // 视频尺寸已获取
                if (videoWidth != 0 && videoHeight != 0) {
                    // 获取容器尺寸
                    int containerWidth = binding.playerView.getWidth();
                    int containerHeight = binding.playerView.getHeight();

                    if (containerWidth != 0 && containerHeight != 0) {
                        // Example: portrait view 1080x2340 has ratio 0.4615. A 720x1280 video has
                        // ratio 0.5625, a difference of about 21.9 %, so ZOOM. A 1920x1080 video
                        // has ratio 1.78, about 285 %, so FIT.
                        float videoRatio = (float) videoWidth / videoHeight;
                        float containerRatio = (float) containerWidth / containerHeight;

                        // 计算比例差异（百分比）
                        float ratioDiff = (Math.abs(videoRatio - containerRatio) / containerRatio) * 100;

                        Log.i(TAG, "==== 视频比例分析 ====");
                        Log.i(TAG, "视频尺寸: " + videoWidth + "x" + videoHeight + ", 比例: " + String.format("%.2f", videoRatio));
                        Log.i(TAG, "容器尺寸: " + containerWidth + "x" + containerHeight + ", 比例: " + String.format("%.2f", containerRatio));
                        // The difference is measured relative to the container ratio, so the same
                        // gap counts for more on a narrow view.
                        Log.i(TAG, "比例差异: " + String.format("%.2f", ratioDiff) + "%");

                        // 智能选择展示模式，阈值 30%
                        if (ratioDiff > 30) {
                            // 比例差异太大，使用 FIT 模式（完整显示）
                            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                            Log.i(TAG, "设置 ResizeMode: FIT (比例差异 > 30%)");
                        } else {
                            // 比例相近，使用 ZOOM 模式（缩放填充）
                            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                            Log.i(TAG, "设置 ResizeMode: ZOOM (比例差异 <= 30%)");
                        }
                    } else {
                        // 容器尺寸未获取，等待布局完成后重试
                        Log.i(TAG, "setupResizeMode: 容器尺寸为0，等待布局完成");
                        // Zero view size means layout has not run yet. Posting to the view runs
                        // this again after the next layout pass.
                        binding.playerView.post(this::setupResizeMode);
                    }
                } else {
                    // 视频尺寸未获取，延迟重试
                    Log.i(TAG, "setupResizeMode: 视频尺寸尚未获取，延迟重试");
                    // Uses the main looper so the retry touches views on the UI thread wherever it
                    // was scheduled from.
                    new Handler(Looper.getMainLooper()).postDelayed(this::setupResizeMode, 200);
                }
            } catch (Exception e) {
                // Any failure falls back to FIT, which never crops the picture.
                Log.e(TAG, "setupResizeMode 异常: " + e.getMessage());
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT); // 使用默认模式
            }
        } else {
            Log.w(TAG, "setupResizeMode: player 或 binding 为 null");
        }
    }

    /**
     * Runs every 500 ms while the player exists and has not reached its end. Only one chain should
     * run, which isFirstInitSeekBar guards in playCurrentVideo.
     */
    private void updateSeekBar() {
        if (player != null) {
            long currentPosition = player.getCurrentPosition(); // 当前时间
            long duration = player.getDuration(); // 总时长（毫秒）

            // 更新进度条
            if (duration > 0) {
                // Example: position 30000 of 120000 ms gives 25. An unknown duration skips the
                // update and leaves the last progress.
                int progress = (int) (currentPosition * 100 / duration);
                binding.seekBar.setProgress(progress);
            }

            // 视频播放结束判定（触发自动重连）
            if (duration > 0 && currentPosition >= duration) {
                // The end is reached when position meets duration. 播放结束 is broadcast, the position
                // goes back to 0 and the loop stops. The next playCurrentVideo starts it again.
                Log.i(TAG, "视频播放结束，自动重连/重置");
                EventBus.getDefault().post(new MessageEvent(MessageEvent.播放结束, null));
                player.seekTo(0);
                isFirstInitSeekBar = true;
                return;
            }

            // 每 500 毫秒递归更新一次
            handler.postDelayed(this::updateSeekBar, 500);
        } else {
            // After release the loop ends here, and the flag lets a new player start a fresh loop.
            isFirstInitSeekBar = true;
        }

    }

    /**
     * Fills the picker: one label per group of 30 episodes and a 6-column grid of the episodes in
     * the chosen group. The group holding playingEpisode starts selected.
     */
    private void initDialog() {

        // 查看剧集简介
        binding.tvIntroduce.setOnClickListener(view -> {
            binding.tvMemoDialog.setVisibility(View.VISIBLE);
            binding.llRv.setVisibility(View.GONE);

            binding.tvIntroduce.setTextColor(Color.parseColor("#000000"));
            binding.tvSelect.setTextColor(Color.parseColor("#999999"));
        });

        // 查看剧集选集
        binding.tvSelect.setOnClickListener(view -> {
            binding.llRv.setVisibility(View.VISIBLE);
            binding.tvMemoDialog.setVisibility(View.GONE);

            binding.tvSelect.setTextColor(Color.parseColor("#000000"));
            binding.tvIntroduce.setTextColor(Color.parseColor("#999999"));
        });

        // Groups are based on the size of the loaded episode list, not on the count shown in
        // tvBottom.
        List<EpisodeLabel> itemList = generateLabels(VideoActivity.mCollection.getEpisodeList().size());

        // Group labels scroll horizontally. scrollToPosition below brings the playing group into
        // view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvEpisode.setLayoutManager(layoutManager);
        // An empty episode list makes no labels, and the dialog keeps whatever the grid already
        // had.
        if (!itemList.isEmpty()) {
            boolean rangeFound = false;
            for (int i = 0; i < itemList.size(); i++) {
                EpisodeLabel item = itemList.get(i);
                String range = item.getText();
                // Labels always have the form "start-end" from generateLabels, so both parts
                // parse. Example: "31-60" gives 31 and 60.
                String[] rangeParts = range.split("-");
                int start = Integer.parseInt(rangeParts[0]);
                int end = Integer.parseInt(rangeParts[1]);

                // Example: playingEpisode "45" selects "31-60" and fills the grid with 31 to 60.
                if (Integer.parseInt(playingEpisode) >= start && Integer.parseInt(playingEpisode) <= end) {
                    binding.rvEpisode.scrollToPosition(i); // 滚动到包含目标数字的选项
                    item.setSelected(true); // 设置为选中状态
                    rangeFound = true;

                    // The matching group builds the sub-list and the grid at once. The call after
                    // the loop refreshes it again with the same list.
                    mEpisodeSubList = generateSubList(start, end);
                    updateEpisodeSubList();
                } else {
                    item.setSelected(false); // 取消选中状态
                }
            }

            // When no group holds the playing episode, the first group is selected and the grid
            // shows 1 up to 30 or fewer.
            if (!rangeFound) {
                itemList.get(0).setSelected(true); // 设置为选中状态
                // mEpisodeSubList is set here but the grid is drawn by the updateEpisodeSubList
                // call after this block.
                mEpisodeSubList = generateSubList(1, Math.min(30, VideoActivity.mCollection.getEpisodeList().size()));
            }

            // The adapter and its click listener are made once. Later calls only swap the data.
            if (adapterEpisode == null) {
                adapterEpisode = new NameAdapter(R.layout.item_episode_dialog, itemList);

                // Tapping a group makes it the only selected label and rebuilds the grid for its
                // range. playingEpisode is unchanged, so the highlight appears only if it falls in
                // that range.
                adapterEpisode.setOnItemClickListener((adapter, view, position) -> {

                    for (int i = 0; i < itemList.size(); i++) {
                        itemList.get(i).setSelected(false);
                    }
                    itemList.get(position).setSelected(true);

                    adapterEpisode.notifyDataSetChanged();

                    String range = itemList.get(position).getText();
                    String[] rangeParts = range.split("-");
                    // Same "start-end" parse as above, for the tapped label.
                    mEpisodeSubList = generateSubList(Integer.parseInt(rangeParts[0]), Integer.parseInt(rangeParts[1]));
                    updateEpisodeSubList();
                });
                binding.rvEpisode.setAdapter(adapterEpisode);
            } else {
                // Keeps the existing listener, which still refers to the itemList captured when
                // the adapter was made.
                adapterEpisode.setNewInstance(itemList);
            }

            // Draws the grid for the chosen sub-list. It runs on both the first and later calls.
            updateEpisodeSubList();
        }
    }

    /**
     * Inclusive on both ends. Example: 31 and 35 give "31" to "35". start greater than end gives
     * an empty list.
     */
    public List<EpisodeLabel> generateSubList(int start, int end) {
        List<EpisodeLabel> itemList = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            EpisodeLabel item = new EpisodeLabel(String.valueOf(i));
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * Marks the entry whose text equals playingEpisode, then either creates the grid adapter or
     * hands it the new list.
     */
    private void updateEpisodeSubList() {

        // The first call sets up the 6-column grid and the click listener, then attaches the
        // adapter.
        if (adapterEpisodeSub == null) {
            adapterEpisodeSub = new SubDialogAdapter(R.layout.item_episode_sub, mEpisodeSubList);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 6);
            binding.rvEpisodeSub.setLayoutManager(gridLayoutManager);

            adapterEpisodeSub.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Reads from the adapter's data, which is the same list as mEpisodeSubList
                    // after setNewInstance.
                    EpisodeLabel sub = adapterEpisodeSub.getData().get(position);

                    String episode = sub.getText();

                    mSelectedEpisode = episode;
                    // The chosen number travels as text. The dialog closes without animation and
                    // the new episode becomes the highlight.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.播放指定视频, mSelectedEpisode));

                    binding.llDialog.setVisibility(View.INVISIBLE);
                    binding.blurView.setVisibility(View.INVISIBLE);

                    // Updated before the loop below so the highlight moves to the tapped cell.
                    playingEpisode = episode;

                    // Exactly the cell whose text matches is selected, and every other cell is
                    // cleared.
                    for (int i = 0; i < mEpisodeSubList.size(); i++) {
                        mEpisodeSubList.get(i).setSelected(StringUtils.equals(playingEpisode, mEpisodeSubList.get(i).getText()));
                    }
                    adapterEpisodeSub.notifyDataSetChanged();
                }
            });

            // Selection is set before setAdapter so the first draw already shows it.
            for (int i = 0; i < mEpisodeSubList.size(); i++) {
                mEpisodeSubList.get(i).setSelected(StringUtils.equals(playingEpisode, mEpisodeSubList.get(i).getText()));
            }

            binding.rvEpisodeSub.setAdapter(adapterEpisodeSub);

        } else {
            // Later calls set selection on the new list before handing it over.
            for (int i = 0; i < mEpisodeSubList.size(); i++) {
                mEpisodeSubList.get(i).setSelected(StringUtils.equals(playingEpisode, mEpisodeSubList.get(i).getText()));
            }
            // Replaces the adapter's list with mEpisodeSubList, keeping the listener from the
            // first call.
            adapterEpisodeSub.setNewInstance(mEpisodeSubList);
        }
    }


    /**
     * Splits episodes into groups of 30. Example: 65 gives 3 groups, "1-30", "31-60" and "61-65".
     * Zero gives an empty list.
     */
    public List<EpisodeLabel> generateLabels(int episodesQuantity) {
        List<EpisodeLabel> labels = new ArrayList<>();
        // Rounds up: (65 + 29) / 30 = 94 / 30 = 3.
        int groupCount = (episodesQuantity + 29) / 30; // 每 30 集一组，计算组数

        for (int i = 0; i < groupCount; i++) {
            int start = i * 30 + 1;
            // Only the last group can be short, and it is capped at the total.
            int end = Math.min((i + 1) * 30, episodesQuantity); // 确保不超过 total
            labels.add(new EpisodeLabel(start + "-" + end));
        }
        return labels;
    }

    // 格式化播放时间（mm:ss）
    private String formatTime(long millis) {
        // Minutes wrap at 60 and hours are not shown. Example: 3725000 ms is 62 min 5 s, so 62 %
        // 60 gives "02:05".
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Applies currentSpeed, marks only its row, sets the button label and closes the speed dialog
     * if open. With no player the whole method is skipped, the dialog and the labels too.
     */
    private void resetSpeed() {
        // Because the method returns early here, a page whose player was released keeps its old
        // speed marks until a player exists again.
        if (player != null) {
            // 应用当前倍速
            player.setPlaybackParameters(new PlaybackParameters(currentSpeed, 1.0f));

            // Every row is cleared first so only the matching row below ends up marked.
            binding.ivChecked3.setVisibility(View.GONE);
            binding.ivChecked2.setVisibility(View.GONE);
            binding.ivChecked15.setVisibility(View.GONE);
            binding.ivChecked125.setVisibility(View.GONE);
            binding.ivChecked1.setVisibility(View.GONE);
            binding.ivChecked075.setVisibility(View.GONE);

            binding.tvSpeed3.setTextColor(Color.parseColor("#000000"));
            binding.tvSpeed2.setTextColor(Color.parseColor("#000000"));
            binding.tvSpeed15.setTextColor(Color.parseColor("#000000"));
            binding.tvSpeed125.setTextColor(Color.parseColor("#000000"));
            binding.tvSpeed1.setTextColor(Color.parseColor("#000000"));
            binding.tvSpeed075.setTextColor(Color.parseColor("#000000"));

            // Exact float comparison works because currentSpeed is only ever assigned these same
            // literals. Any other value would leave no row marked.
            if (currentSpeed == 3.0f) {
                binding.tvSpeed3.setTextColor(Color.parseColor("#FF7001"));
                binding.ivChecked3.setVisibility(View.VISIBLE);
                binding.tvSpeed.setText(mActivity.getText(R.string.speed_3));
            } else if (currentSpeed == 2.0f) {
                binding.tvSpeed2.setTextColor(Color.parseColor("#FF7001"));
                binding.ivChecked2.setVisibility(View.VISIBLE);
                binding.tvSpeed.setText(mActivity.getText(R.string.speed_2));
            } else if (currentSpeed == 1.5f) {
                binding.tvSpeed15.setTextColor(Color.parseColor("#FF7001"));
                binding.ivChecked15.setVisibility(View.VISIBLE);
                binding.tvSpeed.setText(mActivity.getText(R.string.speed_1_5));
            } else if (currentSpeed == 1.25f) {
                binding.tvSpeed125.setTextColor(Color.parseColor("#FF7001"));
                binding.ivChecked125.setVisibility(View.VISIBLE);
                binding.tvSpeed.setText(mActivity.getText(R.string.speed_1_25));
            } else if (currentSpeed == 1.0f) {
                binding.tvSpeed1.setTextColor(Color.parseColor("#FF7001"));
                binding.ivChecked1.setVisibility(View.VISIBLE);
                binding.tvSpeed.setText(mActivity.getText(R.string.倍速));
            } else if (currentSpeed == 0.75f) {
                binding.tvSpeed075.setTextColor(Color.parseColor("#FF7001"));
                binding.ivChecked075.setVisibility(View.VISIBLE);
                binding.tvSpeed.setText(mActivity.getText(R.string.speed_0_75));
            }

            // Closes the speed dialog with a 250 ms slide only when it is open, so calls from
            // onResume or the backdrop do not animate a hidden view.
            if (binding.llSpeedDialog.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.FadeOutDown).duration(250).playOn(binding.llSpeedDialog);
                binding.blurView.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(() -> {
                    binding.llSpeedDialog.setVisibility(View.INVISIBLE);
                }, 250);
            }
        }

    }

    // 判断集数 quantity 是否有效（非 null、非空、非 "0"）
    private boolean isValidQuantity(String quantity) {
        // 处理 quantity 可能为 null 或空字符串的情况
        if (quantity == null || quantity.trim().isEmpty()) {
            // Null, empty and blank strings are invalid. Only the exact string "0" counts as zero,
            // so "00" or " 0" pass as valid.
            return false;
        }
        // 处理 quantity 为 "0" 的情况
        if (quantity.equals("0")) {
            return false;
        }
        // 其他情况均为有效数字
        return true;
    }


    /**
     * Marks the page visible first so playCurrentVideo will start playback. Then it restores the
     * speed and shows the registration text for 3 seconds.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: 页面可见，尝试恢复播放");
        isVisibleToUser = true;
        playCurrentVideo("VideoPlayerFragment");

        // Speed lives in the player, so a player rebuilt while away gets currentSpeed back here.
        resetSpeed(); // 确保恢复可见状态时倍速被还原

        // 显示房卡，3 秒后隐藏
        if (mRegistrationHandler == null) {
            mRegistrationHandler = new Handler(Looper.getMainLooper());
        }
        // Clears any pending hide so a quick pause and resume does not hide the new text early.
        mRegistrationHandler.removeCallbacksAndMessages(null);
        if (VideoActivity.mCollection != null) {
            String registration = VideoActivity.mCollection.getRegistration();
            // Null or empty registration is shown as empty text, yet the view is still made
            // visible for the 3 seconds.
            binding.tvRegistration.setText(TextUtils.isEmpty(registration) ? "" : registration);
            binding.tvRegistration.setVisibility(View.VISIBLE);
            // The hide is posted on the main looper and cancelled in onPause and onDestroyView.
            mRegistrationHandler.postDelayed(() -> {
                binding.tvRegistration.setVisibility(View.INVISIBLE);
            }, 3000);
        }

    }

    /**
     * The dialogs close without animation and playback pauses. The player itself is kept until
     * onDestroy or a 播放视频 release.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: 页面不可见，暂停播放");
        binding.llDialog.setVisibility(View.INVISIBLE);
        binding.llSpeedDialog.setVisibility(View.INVISIBLE);
        // Cleared before pausing so a playCurrentVideo call that arrives while hidden does not
        // start playback.
        isVisibleToUser = false;
        if (player != null) {
            player.pause();
        }
        if (mRegistrationHandler != null) {
            mRegistrationHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Release and null here let a pending updateSeekBar tick see null and end its loop without
     * touching the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: 释放播放器资源");
        
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    /**
     * Handles two broadcasts. 播放视频 keeps a player only on pages whose sort is within controlSize
     * of the playing episode, and 刷新是否全屏 redraws the overlay.
     */
    @Override
    protected void eventMessage(MessageEvent event) {
        if (event.getMsgId() == MessageEvent.播放视频) {
            // 与当前播放集数相差过大时释放播放器，相近时重新初始化
            int diff = Math.abs(((Integer) event.getObj()) - mEpisode.getSort());
            // Example with controlSize 2 and episode 5 playing: page 8 has diff 3 and frees its
            // player, while page 7 has diff 2 and rebuilds one if it had none.
            if (diff > controlSize) {
                if (player != null) {
                    player.release();
                    player = null;
                    Log.i(TAG + "_Control", binding.tvTitle.getText().toString() + "与当前播放集数差值 " + diff + " > " + controlSize + "，释放播放器资源");
                }
            } else {
                // Rebuilding only when null keeps an existing player and its position untouched.
                if (player == null) {
                    Log.i(TAG + "_Control", binding.tvTitle.getText().toString() + "与当前播放集数差值 " + diff + " <= " + controlSize + "，重新初始化播放器");
                    initializePlayer();
                }
            }
        }

        // Sent by any page's fullscreen buttons, including this one, so every page follows the
        // shared flag.
        if (event.getMsgId() == MessageEvent.刷新是否全屏) {
            updateFull();
        }
    }


    @Override
    protected void lazyLoad() {
    }

    /**
     * Stops the pending registration hide, which would otherwise run against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRegistrationHandler != null) {
            mRegistrationHandler.removeCallbacksAndMessages(null);
        }
    }

    private void loadData(boolean refresh) {

    }


}
