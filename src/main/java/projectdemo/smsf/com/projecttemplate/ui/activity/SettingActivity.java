/*
 * Shows two switches backed by SharedPreferences through SPStaticUtils; each change is written at
 * once, so the caller sees it as soon as it resumes.
 */
package projectdemo.smsf.com.projecttemplate.ui.activity;

import android.os.Bundle;
import android.widget.Switch;

import com.blankj.utilcode.util.SPStaticUtils;

import projectdemo.smsf.com.projecttemplate.R;
import projectdemo.smsf.com.projecttemplate.base.BaseActivity;

/**
 * 设置: the two settings HomeActivity.onResume reads.
 */
public class SettingActivity extends BaseActivity {
    private Switch sw_recommend;
    private Switch sw_individuation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        sw_recommend = findViewById(R.id.sw_recommend);
        sw_individuation = findViewById(R.id.sw_individuation);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        //去除推荐
        sw_recommend.setOnCheckedChangeListener((buttonView, isChecked) -> SPStaticUtils.put("isRecommend", isChecked));
        //个性化推荐, off is stored as 1
        sw_individuation.setOnCheckedChangeListener((buttonView, isChecked) -> SPStaticUtils.put("IndividuationAd", isChecked ? 0 : 1));
    }

    @Override
    protected void initData() {
        // initListener has already run, so a setChecked here that changes a switch fires its
        // listener and writes the value back; with IndividuationAd unset, getInt gives -1, the
        // switch turns on and 0 is stored.
        sw_recommend.setChecked(SPStaticUtils.getBoolean("isRecommend"));
        sw_individuation.setChecked(SPStaticUtils.getInt("IndividuationAd") != 1);
    }
}
