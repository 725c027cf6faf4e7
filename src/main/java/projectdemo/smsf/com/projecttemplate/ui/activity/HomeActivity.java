/*
 * Runs a wallpaper editor screen: a main image sits over a background picture or colour inside
 * rl_container, under a status bar strip with its own colour and shade overlays, and the composed
 * container is saved, shared or set as wallpaper. Every edit goes into mTempBean, which
 * checkTempByPos fills from a stored template or from defaults, and which doEvent reloads when an
 * EventBus string such as "temp2" arrives. One SeekBar with a 0-100 range edits whichever of five
 * parameters checkedLeft selected through changeType. setSeekbarValue scales the position to
 * pixels or a blur radius and calls a change method, which updates the views, mTempBean and that
 * parameter's cached progress_sb value. Image picks, cropping and the shade lists return through
 * onActivityResult, while saving and setting the wallpaper first pass the storage check in
 * initPermission.
 */
package projectdemo.smsf.com.projecttemplate.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.UriUtils;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.snmi.lib.ad.AdManager;
import com.snmi.lib.ad.NewInteractionExpressUtils;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.login.ui.imagePicker.ImagePicker;
import com.soundcloud.android.crop.Crop;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import projectdemo.smsf.com.projecttemplate.R;
import projectdemo.smsf.com.projecttemplate.base.BaseActivity;
import projectdemo.smsf.com.projecttemplate.bean.TempBean;
import projectdemo.smsf.com.projecttemplate.db.DBRepository;
import projectdemo.smsf.com.projecttemplate.db.DBUtils;
import projectdemo.smsf.com.projecttemplate.utils.AdUtils;
import projectdemo.smsf.com.projecttemplate.utils.ImageUtils;
import projectdemo.smsf.com.projecttemplate.utils.PhotoUtils;
import projectdemo.smsf.com.projecttemplate.utils.ServiceUtils;
import projectdemo.smsf.com.projecttemplate.utils.ShareUtils;
import projectdemo.smsf.com.projecttemplate.utils.StatusBarUtil;
import projectdemo.smsf.com.projecttemplate.utils.ToastUtils;
import projectdemo.smsf.com.projecttemplate.view.GlideLoader;
import projectdemo.smsf.com.projecttemplate.view.ToolView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout rl_container;
    private ImageView iv_root;
    private ToolView ll_tool;
    private LinearLayout ll_tool_left, ll_tool_center, ll_tool_right;
    private RelativeLayout rl_statusbar;
    private ImageView iv_shade_status;
    private ImageView iv_shade_main;
    private RelativeLayout dialog_color_picker;
    private ProgressBar progress_circular;
    private LinearLayout ll_colorOrPic;
    private ImageView iv_add, iv_color;
    private LinearLayout ll_recommend;
    private ImageView iv_recommend;

    private TextView tv_tool_left, tv_tool_center, tv_tool_right;
    private TextView tv_tool_left_1, tv_tool_left_2, tv_tool_left_3, tv_tool_left_4, tv_tool_left_5;
    private TextView tv_tool_center_1, tv_tool_center_2, tv_tool_center_3, tv_tool_center_4, tv_tool_center_5;
    private TextView tv_tool_right_1, tv_tool_right_2, tv_tool_right_3;

    private ColorPicker colorPicker;
    private SVBar svBar;
    private OpacityBar opacityBar;
    private TextView ibBack, tvTitle, ibEnsure;


    private LinearLayout ll_sb_tool;
    private SeekBar sb_tool;
    private TextView tv_sb_min, tv_sb_value, tv_sb_add;
    /**
     * Last seekbar position, 0-100, for each of the five left-tab parameters in changeType order:
     * top margin, corner, width, height, blur. checkedLeft restores one of them into sb_tool on a
     * switch, and the change methods rewrite them from pixel values.
     */
    private int progress_sb_1 = 0, progress_sb_2 = 0, progress_sb_3 = 0, progress_sb_4 = 0, progress_sb_5 = 0;
    private ImageView iv_image_center;
    private GradientDrawable drawable;

    /**
     * Multipliers from seekbar position to the applied value. At position 100 they give a 1920 px
     * top margin, a 1000 px corner, a 1080 px width, a 1920 px height and a blur radius of 25, and
     * the change methods divide by the same maxima to map back.
     */
    private float changeParameterMarginTop = 19.2f;
    private float changeParameterCorner = 10;
    private float changeParameterWidth = 10.8f;
    private float changeParameterHeight = 19.2f;
    private float changeParameterBlur = 0.25f;

    /**
     * Template values used when no stored template exists at the requested position; 120 px of
     * margin maps back to position 120*100/1920 = 6, and 600 px of width to 55.
     */
    private int defaultMarginTop = 120;
    private int defaultCorner = 50;
    private int defaultWidth = 600;
    private int defaultHeight = 300;
    private int defaultBlur = 10;

    private int changedMarginTop = 0;
    private int changedCorner = 0;
    private int changedWidth = 0;
    private int changedHeight = 0;
    private int changedBlur = 0;
    private TempBean mTempBean = null;
    /**
     * Index 0-4 of the parameter the seekbar edits; set at the end of checkedLeft and read by
     * setSeekbarValue, changeParam and getSeekBarProgress.
     */
    private int changeType = 0;
    /**
     * Request codes for the two ImagePicker launches; onActivityResult tells the main-image pick,
     * which goes on to cropping, from the background pick by these values.
     */
    private int mainImagePickCode = 1000;
    private int bottomImagePickCode = 1001;

    /**
     * When false, seekbar changes only update the value label. Tool buttons clear it before
     * checkedLeft moves the bar, so that jump applies nothing, and a drag or a +/- tap sets it
     * again.
     */
    private boolean needChange = true;
    /**
     * Starts at -1, so colour picker callbacks change nothing until one of the two colour buttons
     * has chosen a target.
     */
    private int pickColorType = -1;//0底图指示颜色  1状态栏设置

    /**
     * Most recent colour the picker reported for each target; the ensure button applies these
     * again when the panel closes.
     */
    private int bottomPicColor;
    private int statusColor;
    /**
     * Read by both initPermission and onRequestPermissionsResult, so it must be set before the
     * permission check starts.
     */
    private int type = 0;//0设为壁纸  1保存到相册


    private FrameLayout flAd;
    private ImageView iv_close;
    private ImageView iv_setting;

    /**
     * Runs on every return to the screen, so the interstitial and the banner are requested each
     * time. The recommendation bar shows only while the "isRecommend" preference is false and
     * "IndividuationAd" is not 1; otherwise it is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showScreenAd();

        // The banner goes into flAd together with the iv_close button, keyed by this class's
        // simple name.
        AdUtils.showBannerAd(this, this.getClass().getSimpleName(), flAd, iv_close);

        //判断是否去除推荐
        if (!SPStaticUtils.getBoolean("isRecommend") && SPStaticUtils.getInt("IndividuationAd") != 1) {
            ll_recommend.setVisibility(View.VISIBLE);
        } else {
            ll_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * 显示插屏广告
     */
    private void showScreenAd() {
        // Skipped entirely when AdManager reports ad-free. Otherwise the check waits 500 ms and
        // then shows nothing if isVisibleToUser is false, so leaving the screen during the delay
        // cancels the ad.
        if (!AdManager.isAdFree()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //在当前界面显示广告 才展示
                    if (isVisibleToUser) {
                        // Before the time given to isOverAuditTime has passed, showExpressAdByDay
                        // gets ADConstant.AD_AUDITING_DURATION; afterwards it gets
                        // ADConstant.AD_MIN_DURATION.
                        if (!AdManager.isOverAuditTime("2025年10月21日11时")) {//未过审 展示插屏
                            NewInteractionExpressUtils.showExpressAdByDay(HomeActivity.this, ADConstant.AD_AUDITING_DURATION);
                        } else {//已过审
                            NewInteractionExpressUtils.showExpressAdByDay(HomeActivity.this, ADConstant.AD_MIN_DURATION);
                        }
                    }
                }
            }, 500);
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        StatusBarUtil.transparentStatusBar(this, true);

        flAd = findViewById(R.id.fl_ad);
        iv_close = findViewById(R.id.iv_close);
        iv_setting = findViewById(R.id.iv_setting);

        rl_container = findViewById(R.id.rl_container);
        iv_root = findViewById(R.id.iv_root);
        rl_statusbar = findViewById(R.id.rl_statusbar);
        iv_shade_status = findViewById(R.id.iv_shade_status);
        iv_shade_main = findViewById(R.id.iv_shade_main);
        dialog_color_picker = findViewById(R.id.dialog_color_picker);
        progress_circular = findViewById(R.id.progress_circular);
        ll_colorOrPic = findViewById(R.id.ll_colorOrPic);
        iv_add = findViewById(R.id.iv_add);
        iv_color = findViewById(R.id.iv_color);
        ll_recommend = findViewById(R.id.ll_recommend);
        iv_recommend = findViewById(R.id.iv_recommend);
        ll_tool = findViewById(R.id.ll_tool);
        ll_tool_left = findViewById(R.id.ll_tool_left);
        ll_tool_center = findViewById(R.id.ll_tool_center);
        ll_tool_right = findViewById(R.id.ll_tool_right);
        tv_tool_left = findViewById(R.id.tv_tool_left);
        tv_tool_center = findViewById(R.id.tv_tool_center);
        tv_tool_right = findViewById(R.id.tv_tool_right);

        ll_sb_tool = findViewById(R.id.ll_sb_tool);
        tv_sb_value = findViewById(R.id.tv_sb_value);
        tv_sb_min = findViewById(R.id.tv_sb_min);
        tv_sb_add = findViewById(R.id.tv_sb_add);
        sb_tool = findViewById(R.id.sb_tool);

        tv_tool_left_1 = findViewById(R.id.tv_tool_left_1);
        tv_tool_left_2 = findViewById(R.id.tv_tool_left_2);
        tv_tool_left_3 = findViewById(R.id.tv_tool_left_3);
        tv_tool_left_4 = findViewById(R.id.tv_tool_left_4);
        tv_tool_left_5 = findViewById(R.id.tv_tool_left_5);

        tv_tool_center_1 = findViewById(R.id.tv_tool_center_1);
        tv_tool_center_2 = findViewById(R.id.tv_tool_center_2);
        tv_tool_center_3 = findViewById(R.id.tv_tool_center_3);
        tv_tool_center_4 = findViewById(R.id.tv_tool_center_4);
        tv_tool_center_5 = findViewById(R.id.tv_tool_center_5);
        tv_tool_right_1 = findViewById(R.id.tv_tool_right_1);
        tv_tool_right_2 = findViewById(R.id.tv_tool_right_2);
        tv_tool_right_3 = findViewById(R.id.tv_tool_right_3);

        ibBack = findViewById(R.id.bar_title_left);
        ibEnsure = findViewById(R.id.bar_title_right);
        tvTitle = findViewById(R.id.bar_title_title);

        colorPicker = findViewById(R.id.dialog_color_picker_colorPicker);
        svBar = findViewById(R.id.dialog_color_picker_svbar);
        opacityBar = findViewById(R.id.dialog_color_picker_opacity);

        // Linking the saturation/value and opacity bars makes their changes feed the same colour
        // the picker listener receives.
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);

        iv_image_center = findViewById(R.id.iv_image_center);
        // changeCorner reshapes this same background object, so iv_image_center's background must
        // be a GradientDrawable or the cast throws ClassCastException.
        drawable = (GradientDrawable) iv_image_center.getBackground();

        ViewGroup.LayoutParams statusLp = rl_statusbar.getLayoutParams();
        // Gives the coloured strip exactly the system status bar height, so status colours and
        // shades cover only that band under the transparent status bar.
        statusLp.height = StatusBarUtil.getStatusBarH(this);
        rl_statusbar.setLayoutParams(statusLp);
        // Highlights the first left-tab button and sets changeType to 0, so the seekbar starts on
        // the top margin.
        checkedLeft(0);
        // Registers this activity so that the @Subscribe method doEvent receives posted strings.
        EventBus.getDefault().register(this);

        iv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the recommendation bar only until the next onResume, which decides its
                // visibility again from the preferences.
                ll_recommend.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads template 0, or the defaults when no template is stored.
        checkTempByPos(0);
    }

    /**
     * Storage permissions that are checked and requested together before saving or setting the
     * wallpaper.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Permissions from the array that are still missing; the list is cleared and rebuilt on each
     * initPermission call.
     */
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;//权限请求码

    /**
     * 存储权限
     */
    private void initPermission() {
        // Starting from an empty list drops grants made since the last call. If anything is
        // missing, the dialog's positive button requests the whole array with mRequestCode and the
        // action waits for onRequestPermissionsResult, while Cancel drops it. With nothing
        // missing, the action chosen by type runs at once.
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("需要申请权限")
                    .setMessage("存储权限：用于选择相册中的图片，制作个性壁纸，保存图片等。")
                    .setPositiveButton("授予权限", (dialog1, which) -> ActivityCompat.requestPermissions(this, permissions, mRequestCode))
                    .setNegativeButton("取消", (dialog1, which) -> { })
                    .create();
            dialog.setOnShowListener(dialog1 -> {
                // getButton returns the dialog's buttons only after the dialog is shown, so their
                // text colour is set from the show listener.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
            });
            dialog.show();
        } else {
            //说明权限都已经通过
            if (type == 0) {
                setupPaper();
            } else if (type == 1) {
                savePaper();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The main-image request made through EasyPermissions uses code 1000, so only the storage
        // request from initPermission leads on to an action here.
        if (mRequestCode == requestCode) {
            // The save or wallpaper action runs only when no permission was denied. An
            // interrupted request, whose grantResults array is empty, counts as denied.
            boolean isDenied = grantResults.length == 0;
            // A single denied entry is enough to skip the action; a later grant in the array does
            // not clear it.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isDenied = true;
                }
            }
            if (!isDenied) {
                if (type == 0) {
                    setupPaper();
                } else if (type == 1) {
                    savePaper();
                }
            }
        }
    }

    /**
     * Applies the template stored at tempPos, or the default one when none is stored there, to
     * every view, showing the left tab first.
     */
    private void checkTempByPos(int tempPos) {
        // Resets the bottom panel to the left tab before the template values are applied.
        clickToolByPos(0);
        // Defaults first; they are replaced whole when the database holds a template at tempPos.
        mTempBean = new TempBean();
        mTempBean.setMarginTop(defaultMarginTop);
        mTempBean.setMainWidth(defaultWidth);
        mTempBean.setMainHeight(defaultHeight);
        mTempBean.setCorner(defaultCorner);
        mTempBean.setBottomBlur(defaultBlur);
        mTempBean.setStatusColor(getResources().getColor(R.color.theme1));
        mTempBean.setStatusBarShadeImage(R.mipmap.shade_status_7);
        mTempBean.setMainShadeImage(R.mipmap.shade_back_1);
        // When tempPos is at or past the number of stored templates, for example 3 when two exist,
        // the defaults stay.
        List<TempBean> tempBeans = DBUtils.getAllTempBeans();
        if (tempPos < tempBeans.size()) {
            mTempBean = tempBeans.get(tempPos);
            // Detached, so the edits made here stay off the stored template that later loads
            // return.
            DBRepository.getDaoSession().getTempBeanDao().detach(mTempBean);
        }
        // changeWidth and changeHeight drop the main image, which the template keeps.
        String mainImagePath = mTempBean.getMainImagePath();
        //默认
        changeTopMargin(mTempBean.getMarginTop());
        // Each change call applies its value to the views, writes it back into mTempBean and
        // refreshes its cached seekbar position, so all five sliders match the template.
        changeCorner(mTempBean.getCorner());
        changeWidth(mTempBean.getMainWidth());
        changeHeight(mTempBean.getMainHeight());
        // Restores the path that was saved before changeWidth and changeHeight emptied it.
        mTempBean.setMainImagePath(mainImagePath);
        // Without a bottom image path, as in the default template, this blur call does nothing.
        changeBlur(mTempBean.getBottomImagePath(), mTempBean.getBottomBlur());
        // Colours the system status bar as well as the strip behind it.
        StatusBarUtil.setStatuBar(this, mTempBean.getStatusColor());

        rl_statusbar.setBackgroundColor(mTempBean.getStatusColor());
        // The main and status shade overlays take the drawable resource ids stored in the
        // template.
        iv_shade_main.setBackgroundResource(mTempBean.getMainShadeImage());
        iv_shade_status.setBackgroundResource(mTempBean.getStatusBarShadeImage());

        // Sets the bar from the top margin, e.g. 120 px gives 120*100/1920 = 6, while the label
        // below shows the cached value of the parameter currently in changeType.
        sb_tool.setProgress(mTempBean.getMarginTop() * 100 / 1920);
        tv_sb_value.setText("" + getSeekBarProgress());

        // The stored background picture becomes the container's background unblurred; any blurred
        // copy from changeBlur is shown in iv_root instead.
        if (!TextUtils.isEmpty(mTempBean.getBottomImagePath())) {
            Drawable drawable = Drawable.createFromPath(new File(mTempBean.getBottomImagePath()).getAbsolutePath());
            rl_container.setBackground(drawable);
        }
        // Rounds the main image with the template's corner radius when a picture path is stored.
        if (!TextUtils.isEmpty(mTempBean.getMainImagePath())) {
            ImageUtils.setImageRoundCorner(this, mTempBean.getMainImagePath(), iv_image_center, mTempBean.getCorner());
        }
    }

    /**
     * Cached slider position of the parameter in changeType; any index outside 0-4 yields 0.
     */
    private int getSeekBarProgress() {
        if (changeType == 0) {
            return progress_sb_1;
        } else if (changeType == 1) {
            return progress_sb_2;
        } else if (changeType == 2) {
            return progress_sb_3;
        } else if (changeType == 3) {
            return progress_sb_4;
        } else if (changeType == 4) {
            return progress_sb_5;
        }
        return 0;
    }

    /**
     * Sends taps to onClick, except for the colour picker and the panel's back and ensure buttons,
     * which have their own listeners.
     */
    @Override
    protected void initListener() {
        iv_root.setOnClickListener(this);
        tv_tool_left.setOnClickListener(this);
        tv_tool_center.setOnClickListener(this);
        tv_tool_right.setOnClickListener(this);
        iv_setting.setOnClickListener(this);

        tv_tool_left_1.setOnClickListener(this);
        tv_tool_left_2.setOnClickListener(this);
        tv_tool_left_3.setOnClickListener(this);
        tv_tool_left_4.setOnClickListener(this);
        tv_tool_left_5.setOnClickListener(this);
        tv_tool_center_1.setOnClickListener(this);
        tv_tool_center_2.setOnClickListener(this);
        tv_tool_center_3.setOnClickListener(this);
        tv_tool_center_4.setOnClickListener(this);
        tv_tool_center_5.setOnClickListener(this);
        tv_tool_right_1.setOnClickListener(this);
        tv_tool_right_2.setOnClickListener(this);
        tv_tool_right_3.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_color.setOnClickListener(this);

        sb_tool.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every change, whether it comes from a drag or from code.
                tv_sb_value.setText("" + progress);
                // Applies the position to the current parameter only when needChange is set; see
                // checkedLeft for why a programmatic jump must not apply.
                if (needChange) {
                    setSeekbarValue(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A drag always edits, even right after a tool button cleared needChange.
                needChange = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tv_sb_add.setOnClickListener(this);
        tv_sb_min.setOnClickListener(this);

        colorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Previews live: each colour change is applied at once and also kept in
                // statusColor or bottomPicColor for the ensure button.
                if (pickColorType == 1) {
                    StatusBarUtil.setStatuBar(HomeActivity.this, color);
                    rl_statusbar.setBackgroundColor(color);
                    mTempBean.setStatusColor(color);
                    statusColor = color;
                } else if (pickColorType == 0) {
                    // Colours iv_root's background, which sits behind any image that iv_root
                    // shows.
                    iv_root.setBackgroundColor(color);
                    mTempBean.setBottomBgColor(color);
                    bottomPicColor = color;
                }
            }
        });

        // Back only closes the panel; colours already previewed by the listener above stay applied
        // and stored.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_color_picker.setVisibility(View.INVISIBLE);
                ll_tool.setVisibility(View.VISIBLE);
            }
        });
        // Ensure applies the last picked colour again. For the status bar it updates only the
        // strip and mTempBean, because the listener has already coloured the system bar.
        ibEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pickColorType == 1) {
                    rl_statusbar.setBackgroundColor(statusColor);
                    mTempBean.setStatusColor(statusColor);
                } else if (pickColorType == 0) {
                    iv_root.setBackgroundColor(bottomPicColor);
                    mTempBean.setBottomBgColor(bottomPicColor);
                }

                dialog_color_picker.setVisibility(View.INVISIBLE);
                ll_tool.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Single dispatcher for the panel buttons: tab buttons switch tool rows, left buttons choose
     * the parameter, center buttons pick images and export, and right buttons open the shade lists
     * and the status colour panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.iv_root:
                // Tapping the preview does nothing while the colour panel is open. Otherwise it
                // hides the tool bar and settings icon and goes full screen, or restores them.
                if (dialog_color_picker.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (ll_tool.getVisibility() == View.VISIBLE) {
                    iv_setting.setVisibility(View.INVISIBLE);
                    ll_tool.setVisibility(View.INVISIBLE);
                    StatusBarUtil.full(true, this);
                    dialog_color_picker.setVisibility(View.INVISIBLE);
                } else {
                    iv_setting.setVisibility(View.VISIBLE);
                    ll_tool.setVisibility(View.VISIBLE);
                    StatusBarUtil.full(false, this);
                }
                break;
            case R.id.tv_sb_add:
                // A tap is the user's own step, like a drag, so it applies even right after a tool
                // button cleared needChange.
                needChange = true;
                // Steps the current parameter by one through sb_tool, so the change runs through
                // the seekbar listener.
                changeParam(false);
                break;
            case R.id.tv_sb_min:
                needChange = true;
                changeParam(true);
                break;
            case R.id.tv_tool_left:
                clickToolByPos(0);
                // Switching tabs also hides the colour-or-picture row that the background button
                // opens.
                ll_colorOrPic.setVisibility(View.GONE);
                break;
            case R.id.tv_tool_center:
                clickToolByPos(1);
                ll_colorOrPic.setVisibility(View.GONE);
                break;
            case R.id.tv_tool_right:
                clickToolByPos(2);
                ll_colorOrPic.setVisibility(View.GONE);
                break;
            case R.id.tv_tool_left_1:
                // Cleared first because checkedLeft moves sb_tool to the new parameter's cached
                // value while changeType still holds the old one; with needChange set, that jump
                // would be applied to the old parameter.
                needChange = false;
                checkedLeft(0);
                break;
            case R.id.tv_tool_left_2:
                needChange = false;
                checkedLeft(1);
                break;
            case R.id.tv_tool_left_3:
                needChange = false;
                checkedLeft(2);
                break;
            case R.id.tv_tool_left_4:
                needChange = false;
                checkedLeft(3);
                break;
            case R.id.tv_tool_left_5:
                needChange = false;
                checkedLeft(4);
                break;
            // Needs both storage write and camera, because the picker offers the camera. The pick
            // returns with mainImagePickCode, and onActivityResult then crops it. Without the
            // permissions, a dialog explains them and requests them through EasyPermissions.
            case R.id.tv_tool_center_1:
                //主图
                if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    // Have permission, do the thing!
                    ImagePicker.getInstance().setTitle("选择图片")
                            .showCamera(true)  // 显示拍照按钮
                            .showImage(true)
                            .showVideo(false)
                            .setSingleType(true)//只选择图片或视频  设为true  则不能同时选择图片和视频
                            .setMaxCount(1) // 最多选择X张图片
                            .setImageLoader(new GlideLoader())//使用Glide显示图片
                            .start(this, mainImagePickCode); // 打开相册

                    ll_colorOrPic.setVisibility(View.GONE);
                } else {
                    // Do not have permissions, request them now

                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle("需要申请权限")
                            .setMessage("相机权限：用于您拍摄照片，制作个性壁纸。\n存储权限：用于选择相册中的图片，制作个性壁纸。")
                            .setPositiveButton("授予权限", (dialog1, which) -> EasyPermissions.requestPermissions(this, "需要获取存储权限",
                                    1000, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
                            .setNegativeButton("取消", (dialog1, which) -> { })
                            .create();
                    // Button colours are set once the dialog is shown, as in initPermission.
                    dialog.setOnShowListener(dialog1 -> {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
                    });
                    dialog.show();
                }
                break;
            // Shows the row whose iv_add and iv_color buttons pick a background picture or colour.
            case R.id.tv_tool_center_2:
                //底色
                ll_colorOrPic.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tool_center_3:
                //保存分享
                MobclickAgent.onEvent(HomeActivity.this, "btn_share_paper");
                ll_colorOrPic.setVisibility(View.GONE);
                // The timestamp gives each export a new file name, and the same name then locates
                // the saved file in the "ipaper" share folder.
                String shareFile = System.currentTimeMillis() + "_paper";
                // Saving and sharing run in sequence inside one try, so if saving throws, nothing
                // is shared and the failure is only logged.
                try {
                    PhotoUtils.saveView(HomeActivity.this, rl_container, shareFile, true);
                    ShareUtils.shareImage(HomeActivity.this, PhotoUtils.getSharePath("ipaper", shareFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_tool_center_4:
                //设为壁纸
                type = 0;
                // Runs setupPaper at once if storage is already granted, otherwise after the
                // permission result.
                initPermission();
                break;
            case R.id.tv_tool_center_5:
                //保存
                type = 1;
                initPermission();
                break;
            // onActivityResult reads this list's choice when the result code is 100, whatever the
            // request code.
            case R.id.tv_tool_right_1:
                //主图遮罩
                startActivityForResult(new Intent(this, MainImageShadeListActivity.class), 100);
                break;
            // onActivityResult reads this list's choice when the result code is 101.
            case R.id.tv_tool_right_2:
                //状态栏
                startActivityForResult(new Intent(this, StatusBarShadeListActivity.class), 101);
                break;
            // Opens the colour panel aimed at the status bar; the tool bar stays hidden until back
            // or ensure is tapped.
            case R.id.tv_tool_right_3:
                //状态栏颜色
                pickColorType = 1;
                dialog_color_picker.setVisibility(View.VISIBLE);
                ll_tool.setVisibility(View.INVISIBLE);
                break;
            // Opens the same panel aimed at the background colour.
            case R.id.iv_color:
                //底图颜色
                pickColorType = 0;
                dialog_color_picker.setVisibility(View.VISIBLE);
                ll_tool.setVisibility(View.INVISIBLE);
                break;
            // Background picture, with no camera option and no permission check; the pick returns
            // with bottomImagePickCode.
            case R.id.iv_add:
                //底图图片
                ImagePicker.getInstance().setTitle("选择图片")
                        .showCamera(false)  // 不显示拍照按钮
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)//只选择图片或视频  设为true  则不能同时选择图片和视频
                        .setMaxCount(1) // 最多选择X张图片
                        .setImageLoader(new GlideLoader())//使用Glide显示图片
                        .start(this, bottomImagePickCode); // 打开相册
                break;
        }
    }

    /**
     * 设置壁纸
     */
    private void setupPaper() {
        // Reached only from initPermission and onRequestPermissionsResult once storage is granted.
        // It renders rl_container to a timestamped file, then sets that file, found through
        // getSharePath in the "ipaper" folder, as wallpaper through the given file provider
        // authority. Any exception hides the spinner and shows a failure toast.
        MobclickAgent.onEvent(HomeActivity.this, "btn_set_paper");
        progress_circular.setVisibility(View.VISIBLE);
        ll_colorOrPic.setVisibility(View.GONE);
        String shareFile = System.currentTimeMillis() + "_paper";
        try {
            PhotoUtils.saveView(HomeActivity.this, rl_container, shareFile, true);
            ServiceUtils.setWallpaper(HomeActivity.this, PhotoUtils.getSharePath("ipaper", shareFile), "com.smsf.iwallpaper.fileProvider");
            progress_circular.setVisibility(View.GONE);
            MobclickAgent.onEvent(HomeActivity.this, "btn_set_paper_success");
        } catch (Exception e) {
            e.printStackTrace();
            progress_circular.setVisibility(View.GONE);
            ToastUtils.showToast(this, "设置壁纸失败！");
        }
    }

    /**
     * 保存到相册
     */
    private void savePaper() {
        // Renders the container the same way as setupPaper with no further step; the success toast
        // appears only when saveView returns without throwing.
        MobclickAgent.onEvent(HomeActivity.this, "btn_save");
        progress_circular.setVisibility(View.VISIBLE);
        ll_colorOrPic.setVisibility(View.GONE);
        try {
            PhotoUtils.saveView(HomeActivity.this, rl_container, System.currentTimeMillis() + "_paper", true);
            ToastUtils.showToast(this, "图片已保存到相册ipaper中！");
            progress_circular.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            progress_circular.setVisibility(View.GONE);
            ToastUtils.showToast(this, "图片保存失败！");
        }
    }

    /**
     * Steps the current parameter's slider by one: up only below 100, down only from 2 upward, so
     * the buttons stop at 1 and 100. For example, with progress_sb_4 at 1, minus does nothing.
     * sb_tool.setProgress fires the listener only when the value actually changes.
     */
    private void changeParam(boolean isMin) {
        if (!isMin) {
            if (changeType == 0) {
                if (progress_sb_1 < 100) {
                    sb_tool.setProgress(progress_sb_1 + 1);
                }
            } else if (changeType == 1) {
                if (progress_sb_2 < 100) {
                    sb_tool.setProgress(progress_sb_2 + 1);
                }
            } else if (changeType == 2) {
                if (progress_sb_3 < 100) {
                    sb_tool.setProgress(progress_sb_3 + 1);
                }
            } else if (changeType == 3) {
                if (progress_sb_4 < 100) {
                    sb_tool.setProgress(progress_sb_4 + 1);
                }
            } else if (changeType == 4) {
                if (progress_sb_5 < 100) {
                    sb_tool.setProgress(progress_sb_5 + 1);
                }
            }
        } else {
            if (changeType == 0) {
                if (progress_sb_1 >= 2) {
                    sb_tool.setProgress(progress_sb_1 - 1);
                }
            } else if (changeType == 1) {
                if (progress_sb_2 >= 2) {
                    sb_tool.setProgress(progress_sb_2 - 1);
                }
            } else if (changeType == 2) {
                if (progress_sb_3 >= 2) {
                    sb_tool.setProgress(progress_sb_3 - 1);
                }
            } else if (changeType == 3) {
                if (progress_sb_4 >= 2) {
                    sb_tool.setProgress(progress_sb_4 - 1);
                }
            } else if (changeType == 4) {
                if (progress_sb_5 >= 2) {
                    sb_tool.setProgress(progress_sb_5 - 1);
                }
            }
        }
    }

    /**
     * Shows one of the three tool rows and highlights its tab; the seekbar row is visible only
     * with the left row. Values other than 0-2 change nothing.
     */
    private void clickToolByPos(int tool) {
        if (tool == 0) {
            ll_tool_left.setVisibility(View.VISIBLE);
            ll_tool_center.setVisibility(View.GONE);
            ll_tool_right.setVisibility(View.GONE);
            ll_sb_tool.setVisibility(View.VISIBLE);

            tv_tool_left.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
            tv_tool_center.setTextColor(getResources().getColor(R.color.white));
            tv_tool_right.setTextColor(getResources().getColor(R.color.white));
        } else if (tool == 1) {
            ll_tool_left.setVisibility(View.GONE);
            ll_tool_center.setVisibility(View.VISIBLE);
            ll_tool_right.setVisibility(View.GONE);
            ll_sb_tool.setVisibility(View.GONE);

            tv_tool_left.setTextColor(getResources().getColor(R.color.white));
            tv_tool_center.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
            tv_tool_right.setTextColor(getResources().getColor(R.color.white));
        } else if (tool == 2) {
            ll_tool_left.setVisibility(View.GONE);
            ll_tool_center.setVisibility(View.GONE);
            ll_tool_right.setVisibility(View.VISIBLE);
            ll_sb_tool.setVisibility(View.GONE);

            tv_tool_left.setTextColor(getResources().getColor(R.color.white));
            tv_tool_center.setTextColor(getResources().getColor(R.color.white));
            tv_tool_right.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
        }
    }

    /**
     * Gives left button pos its selected icon and highlight colour and the other buttons their
     * normal ones. It then moves sb_tool to that parameter's cached position and stores pos in
     * changeType. The icons are reloaded on each call.
     */
    private void checkedLeft(int pos) {
        Drawable drawable0 = getResources().getDrawable(R.mipmap.icon_left_1);
        // setCompoundDrawables draws nothing without bounds, so each icon gets bounds of its own
        // minimum size.
        drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
        Drawable drawable01 = getResources().getDrawable(R.mipmap.icon_left_1_select);
        drawable01.setBounds(0, 0, drawable01.getMinimumWidth(), drawable01.getMinimumHeight());

        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_left_2);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable11 = getResources().getDrawable(R.mipmap.icon_left_2_select);
        drawable11.setBounds(0, 0, drawable11.getMinimumWidth(), drawable11.getMinimumHeight());

        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_left_3);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        Drawable drawable21 = getResources().getDrawable(R.mipmap.icon_left_3_select);
        drawable21.setBounds(0, 0, drawable21.getMinimumWidth(), drawable21.getMinimumHeight());

        Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_left_4);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        Drawable drawable31 = getResources().getDrawable(R.mipmap.icon_left_4_select);
        drawable31.setBounds(0, 0, drawable31.getMinimumWidth(), drawable31.getMinimumHeight());

        Drawable drawable4 = getResources().getDrawable(R.mipmap.icon_left_5);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        Drawable drawable41 = getResources().getDrawable(R.mipmap.icon_left_5_select);
        drawable41.setBounds(0, 0, drawable41.getMinimumWidth(), drawable41.getMinimumHeight());

        if (pos == 0) {
            tv_tool_left_1.setCompoundDrawables(null, drawable01, null, null);//只放上边
            tv_tool_left_2.setCompoundDrawables(null, drawable1, null, null);//只放上边
            tv_tool_left_3.setCompoundDrawables(null, drawable2, null, null);//只放上边
            tv_tool_left_4.setCompoundDrawables(null, drawable3, null, null);//只放上边
            tv_tool_left_5.setCompoundDrawables(null, drawable4, null, null);//只放上边

            tv_tool_left_1.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
            tv_tool_left_2.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_3.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_4.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_5.setTextColor(getResources().getColor(R.color.white));
            sb_tool.setProgress(progress_sb_1);
        } else if (pos == 1) {
            tv_tool_left_1.setCompoundDrawables(null, drawable0, null, null);//只放上边
            tv_tool_left_2.setCompoundDrawables(null, drawable11, null, null);//只放上边
            tv_tool_left_3.setCompoundDrawables(null, drawable2, null, null);//只放上边
            tv_tool_left_4.setCompoundDrawables(null, drawable3, null, null);//只放上边
            tv_tool_left_5.setCompoundDrawables(null, drawable4, null, null);//只放上边

            tv_tool_left_1.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_2.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
            tv_tool_left_3.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_4.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_5.setTextColor(getResources().getColor(R.color.white));
            sb_tool.setProgress(progress_sb_2);
        } else if (pos == 2) {
            tv_tool_left_1.setCompoundDrawables(null, drawable0, null, null);//只放上边
            tv_tool_left_2.setCompoundDrawables(null, drawable1, null, null);//只放上边
            tv_tool_left_3.setCompoundDrawables(null, drawable21, null, null);//只放上边
            tv_tool_left_4.setCompoundDrawables(null, drawable3, null, null);//只放上边
            tv_tool_left_5.setCompoundDrawables(null, drawable4, null, null);//只放上边

            tv_tool_left_1.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_2.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_3.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
            tv_tool_left_4.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_5.setTextColor(getResources().getColor(R.color.white));
            sb_tool.setProgress(progress_sb_3);
        } else if (pos == 3) {
            tv_tool_left_1.setCompoundDrawables(null, drawable0, null, null);//只放上边
            tv_tool_left_2.setCompoundDrawables(null, drawable1, null, null);//只放上边
            tv_tool_left_3.setCompoundDrawables(null, drawable2, null, null);//只放上边
            tv_tool_left_4.setCompoundDrawables(null, drawable31, null, null);//只放上边
            tv_tool_left_5.setCompoundDrawables(null, drawable4, null, null);//只放上边

            tv_tool_left_1.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_2.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_3.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_4.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
            tv_tool_left_5.setTextColor(getResources().getColor(R.color.white));
            sb_tool.setProgress(progress_sb_4);
        } else if (pos == 4) {
            tv_tool_left_1.setCompoundDrawables(null, drawable0, null, null);//只放上边
            tv_tool_left_2.setCompoundDrawables(null, drawable1, null, null);//只放上边
            tv_tool_left_3.setCompoundDrawables(null, drawable2, null, null);//只放上边
            tv_tool_left_4.setCompoundDrawables(null, drawable3, null, null);//只放上边
            tv_tool_left_5.setCompoundDrawables(null, drawable41, null, null);//只放上边

            tv_tool_left_1.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_2.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_3.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_4.setTextColor(getResources().getColor(R.color.white));
            tv_tool_left_5.setTextColor(getResources().getColor(R.color.color_home_bottom_text));
            sb_tool.setProgress(progress_sb_5);
        }
        // Set after setProgress, so a listener callback during the switch still sees the previous
        // parameter; the tool buttons clear needChange first so that this callback applies
        // nothing.
        changeType = pos;
    }

    /**
     * Turns a 0-100 position into the current parameter's value with the changeParameter factors,
     * applies it, then stores the exact position. The change method's back-conversion can round
     * down: 33 gives a margin of (int)(33*19.2) = 633, which maps back to 633*100/1920 = 32, so
     * the line after the call resets it to 33.
     */
    private void setSeekbarValue(int value) {
        if (changeType == 0) {
            changeTopMargin((int) (value * changeParameterMarginTop));
            progress_sb_1 = value;
        } else if (changeType == 1) {
            // Position 0 is ignored for the corner, so the radius never drops to 0 from the slider
            // and progress_sb_2 keeps its last value.
            if (value > 0) {
                changeCorner((int) (value * changeParameterCorner));
                progress_sb_2 = value;
            }
        } else if (changeType == 2) {
            changeWidth((int) (value * changeParameterWidth));
            progress_sb_3 = value;
        } else if (changeType == 3) {
            changeHeight((int) (value * changeParameterHeight));
            progress_sb_4 = value;
        } else if (changeType == 4) {
            // The blur reads the background picture path from mTempBean, and with no path set
            // nothing changes; position 40 gives radius 10.
            changeBlur(mTempBean.getBottomImagePath(), value * changeParameterBlur);
            progress_sb_5 = value;
        }
    }

    /**
     * Any width change swaps the picked main image for the placeholder and clears its path, so a
     * new image must be picked and cropped to the new aspect. The main shade gets the same width
     * so that it keeps covering the image. Cached position: 600 px gives 600*100/1080 = 55.
     */
    private void changeWidth(int width) {
        iv_image_center.setImageResource(R.drawable.bg_home_image_small);
        mTempBean.setMainImagePath("");

        ViewGroup.LayoutParams layoutParams = iv_image_center.getLayoutParams();
        layoutParams.width = width;
        iv_image_center.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParamsShade = iv_shade_main.getLayoutParams();
        layoutParamsShade.width = width;
        iv_shade_main.setLayoutParams(layoutParamsShade);

        mTempBean.setMainWidth(width);
        progress_sb_3 = width * 100 / 1080;
    }

    /**
     * Works like changeWidth for height, except that the shade keeps its own height; 300 px maps
     * back to 300*100/1920 = 15.
     */
    private void changeHeight(int height) {
        iv_image_center.setImageResource(R.drawable.bg_home_image_small);
        mTempBean.setMainImagePath("");

        ViewGroup.LayoutParams layoutParams = iv_image_center.getLayoutParams();
        layoutParams.height = height;
        iv_image_center.setLayoutParams(layoutParams);

        mTempBean.setMainHeight(height);
        progress_sb_4 = height * 100 / 1920;
    }

    /**
     * The cast requires iv_image_center to sit in a RelativeLayout, and only the main image's top
     * margin moves. Cached position: 960 px gives 50.
     */
    private void changeTopMargin(int marginTop) {
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) iv_image_center.getLayoutParams();
        rl.topMargin = marginTop;
        iv_image_center.setLayoutParams(rl);
        mTempBean.setMarginTop(marginTop);
        progress_sb_1 = marginTop * 100 / 1920;
    }

    /**
     * Acts only on LOLLIPOP (API 21) or later; below that nothing changes, not even mTempBean. The
     * animator runs from value to value, so every update over its 1000 ms yields the same radius
     * and reapplies it to the background shape, mTempBean and the rounded main image.
     * progress_sb_2 becomes value*100/1000, e.g. 50 for 500 px.
     */
    private void changeCorner(int value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i("erictest", "changeCorner" + value);
            ValueAnimator mAnimator = ValueAnimator.ofInt(value, value);
            mAnimator.setDuration(1000);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int currentValue = (int) valueAnimator.getAnimatedValue();
                    drawable.setCornerRadius(currentValue);
                    iv_image_center.setBackground(drawable);
                    mTempBean.setCorner(value);
                    progress_sb_2 = value * 100 / 1000;

                    ImageUtils.setImageRoundCorner(getApplicationContext(), mTempBean.getMainImagePath(), iv_image_center, mTempBean.getCorner());
                }
            });
            mAnimator.start();
        }
    }

    /**
     * Decodes the background file afresh on each call, so blurs never stack. It runs the
     * RenderScript intrinsic blur in place on one allocation and shows the result in iv_root.
     * Nothing happens when the path is empty or the file is missing.
     */
    private void changeBlur(String path, float radiusValue) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            RenderScript rs = null;
            try {
                // 1-25
                Bitmap bmp = BitmapFactory.decodeFile(path);

                rs = RenderScript.create(HomeActivity.this);
                final Allocation allocation = Allocation.createFromBitmap(rs, bmp);
                final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, allocation.getElement());
                script.setInput(allocation);
                // setRadius accepts only radii above 0 and up to 25. Slider position 0 gives 0,
                // and the exception is swallowed below, leaving the image, mTempBean and
                // progress_sb_5 unchanged.
                script.setRadius(radiusValue);
                script.forEach(allocation);
                allocation.copyTo(bmp);
                iv_root.setImageBitmap(bmp);

                // The radius is stored truncated: position 7 gives 1.75, stored as 1, while
                // progress_sb_5 gets 1.75*100/25 = 7.
                mTempBean.setBottomBlur((int) radiusValue);
                progress_sb_5 = (int) (radiusValue * 100 / 25.0F);
            } catch (Exception e) {

            } finally {
                // The RenderScript context is destroyed whether or not the blur succeeded.
                if (rs != null) {
                    rs.destroy();
                }
            }
        }
    }

    /**
     * Handles five results in turn: the main pick, which starts a crop; the background pick; the
     * crop result; and the two shade lists, which are matched by result codes 100 and 101 rather
     * than by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mainImagePickCode) {
            // A pick that returns no data ends the whole method here.
            if (data == null) {
                return;
            }
            List<String> imageList = data.getStringArrayListExtra("selectItems");
            if (imageList != null && imageList.size() > 0) {
                // The crop output goes to a new timestamped file in the app cache, with the aspect
                // ratio of the current main width and height, e.g. 600:300 for the defaults.
                Uri pickUri = UriUtils.file2Uri(new File(imageList.get(0)));
                Uri croppedUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + "cropped.jpg"));
                try {
                    Crop.of(pickUri, croppedUri).withAspect(mTempBean.getMainWidth(), mTempBean.getMainHeight()).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == bottomImagePickCode) {
            if (data == null) {
                return;
            }
            List<String> imageList = data.getStringArrayListExtra("selectItems");
            if (imageList != null && imageList.size() > 0) {
                Uri pickUri = UriUtils.file2Uri(new File(imageList.get(0)));
                // The background picture is shown unblurred; changeBlur runs again only when the
                // blur slider moves.
                iv_root.setImageURI(pickUri);
                mTempBean.setBottomImagePath(imageList.get(0));
            }
        }
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The crop output path becomes the main image, which is rounded with the current
            // corner radius.
            mTempBean.setMainImagePath(ImageUtils.getRealPathFromURI(HomeActivity.this, Crop.getOutput(data)));
            ImageUtils.setImageRoundCorner(HomeActivity.this, ImageUtils.getRealPathFromURI(HomeActivity.this, Crop.getOutput(data)), iv_image_center, mTempBean.getCorner());
        }

        // A position of 0, or a missing position, hides the main shade; otherwise the returned
        // drawable id is shown. The id is stored in mTempBean in both cases, and is -1 when
        // absent.
        if (resultCode == 100) {
            int pos = data.getIntExtra("pos", -1);
            int mainId = data.getIntExtra("main_id", -1);
            if (pos > 0) {
                iv_shade_main.setBackgroundResource(mainId);
                mTempBean.setMainShadeImage(mainId);
                iv_shade_main.setVisibility(View.VISIBLE);
            } else {
                iv_shade_main.setVisibility(View.GONE);
            }
            mTempBean.setMainShadeImage(mainId);
        }
        // Same handling for the status bar shade, using the "status_id" extra.
        if (resultCode == 101) {
            int pos1 = data.getIntExtra("pos", -1);
            int statusId = data.getIntExtra("status_id", -1);
            if (pos1 > 0) {
                iv_shade_status.setBackgroundResource(statusId);
                iv_shade_status.setVisibility(View.VISIBLE);
            } else {
                iv_shade_status.setVisibility(View.GONE);
            }
            mTempBean.setStatusBarShadeImage(statusId);
        }
    }

    /**
     * Delivered on the main thread. A string containing "temp" loads the template whose index
     * remains after "temp" is removed, e.g. "temp2" loads index 2; the remainder must parse as an
     * int, or parseInt throws. The event is ignored while no template is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(String event) {
        if (event.contains("temp") && DBUtils.getAllTempBeans().size() > 0) {
            int tempPos = Integer.parseInt(event.replace("temp", ""));
            checkTempByPos(tempPos);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }
}
