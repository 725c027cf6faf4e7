/*
 * Lists shade choices in a vertical LinearLayout and returns the chosen one to the caller as an
 * activity result. initViews builds the children and initListener then wires one listener per
 * child, relying on BaseActivity's order; the three protected fields let a subclass change the
 * result code, the extra key and the shade list.
 */
package projectdemo.smsf.com.projecttemplate.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import projectdemo.smsf.com.projecttemplate.R;
import projectdemo.smsf.com.projecttemplate.base.BaseActivity;

/**
 * 主图遮罩: the main image's shades, "无" (none) first. A tap returns result 100 with the
 * position as "pos" and the shade's drawable as "main_id".
 */
public class MainImageShadeListActivity extends BaseActivity {
    protected int resultCode = 100;
    protected String idKey = "main_id";
    protected int[] shades = {R.mipmap.shade_back_1};
    private LinearLayout ll_shade;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shade_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ll_shade = findViewById(R.id.ll_shade);
        TextView none = new TextView(this);
        none.setText("无");
        none.setTextColor(getResources().getColor(R.color.white));
        none.setPadding(48, 48, 48, 48);
        ll_shade.addView(none);
        // Child i+1 holds shades[i], since child 0 is the none entry; the index arithmetic in the
        // listener depends on this.
        for (int shade : shades) {
            ImageView item = new ImageView(this);
            item.setBackgroundResource(shade);
            ll_shade.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
        }
    }

    @Override
    protected void initListener() {
        for (int pos = 0; pos < ll_shade.getChildCount(); pos++) {
            // Copied into an effectively final local so each lambda keeps its own index.
            int shadePos = pos;
            ll_shade.getChildAt(pos).setOnClickListener((View v) -> {
                // Example: tapping child 1 sends pos 1 and shades[0]; tapping child 0 sends pos 0
                // and 0 as the id.
                setResult(resultCode, new Intent().putExtra("pos", shadePos)
                        .putExtra(idKey, shadePos > 0 ? shades[shadePos - 1] : 0));
                finish();
            });
        }
    }

    @Override
    protected void initData() {
    }
}
