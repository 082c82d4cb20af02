/*
 * Builds the on-screen view tree for a native interstitial ad. The base adapter supplies mNativeAd
 * and ctx, and this class fills the shared fields intersRootView, nativeContainer, adbackLayout,
 * titleContainer, descContainer, action, closeImg and clickViews. initIntersView creates a dimmed
 * full-screen root with a centered, width-capped white card that holds the media, title,
 * description and call-to-action, then registers the clickable parts in clickViews.
 * initCloseViewType0 adds its close icon to the nativeContainer that initIntersView creates. Sizes
 * come from the screen width scaled against fixed design widths, and from online config values for
 * the media aspect and weight.
 */
package com.ads.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bytedance.sdk.openadsdk.adapter.MediaView;
import com.bytedance.sdk.openadsdk.adapter.MediationAdapterUtil;
import com.google.ads.mediation.sample.customevent.adapter.AutoScaleInterstitialContainer;
import com.jh.config.AdPlatConfig;
import com.jh.config.InterstitialAdzConfig;
import com.jh.listeners.InterstitialAdListener;
import com.pdragon.common.BaseActivityHelper;
import com.pdragon.common.R;
import com.pdragon.common.ct.CtUrlHelper;
import com.pdragon.common.utils.CommonUtil;
import com.pdragon.common.utils.TypeUtil;

public class NativeInterstitialAdapter extends BaseNativeIntersAdapter {

    public static final int ADPLAT_ID = 325;
    private static final String TAG = ADPLAT_ID + "------TTAd Native Inters Common ";


    public NativeInterstitialAdapter(Context context, InterstitialAdzConfig adzConfig,
                                     AdPlatConfig adPlatConfig, InterstitialAdListener adListener) {
        super(context, adzConfig, adPlatConfig, adListener);
    }


    /**
     * Empty strip at the top of the card. Its id 1 is the anchor that adbackLayout is placed
     * BELOW.
     */
    FrameLayout mediaContainer;

    @Override
    public void initIntersView() {
        log(" initIntersView ");
        // Nothing is built unless an ad is held and the activity is still alive. ctx is cast to
        // Activity, so a non-Activity context throws ClassCastException here.
        if (mNativeAd != null && ctx != null && !((Activity) ctx).isFinishing()) {

            intersRootView = new RelativeLayout(ctx);
            intersRootView.setBackgroundColor(Color.argb(180, 30, 30, 30));
            // Returning true consumes every touch on the dimmed background, so taps never reach
            // the views behind the interstitial.
            intersRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            float sw = BaseActivityHelper.getScreenWidth(ctx);
            float sh = BaseActivityHelper.getScreenHeight(ctx);
            Drawable closeDrawable = ContextCompat.getDrawable(ctx, R.drawable.ic_ad_close);


            int maxBitmapSize = CommonUtil.dip2px(ctx, 30);
            log(" initView  moreSize : 0");
            Size closeSize = new Size();
            // The target width is dip2px(30) scaled by screen width over a 1440 design base, then
            // divided by the drawable's own width. For example, 90 px and sw 1080 give 67.5 px;
            // with an intrinsic width of 45, closeScale is 1.5 and the width is (int)67.5 = 67.
            // The height keeps the drawable's ratio.
            float closeScale = maxBitmapSize * sw / 1440f / closeDrawable.getIntrinsicWidth();
            closeSize.width = (int) (closeDrawable.getIntrinsicWidth() * closeScale);
            closeSize.height = (int) (closeDrawable.getIntrinsicHeight() * closeScale);


            /*视频素材宽高比*/
            float videoScale = 16f / 9;

            String insert_video_scale = BaseActivityHelper.getOnlineConfigParams("insert_video_scale");
            insert_video_scale = TypeUtil.objectToString(insert_video_scale);

            log("在线参数 insert_video_scale: " + insert_video_scale);
            try {
                // Accepts either an ASCII or a full-width colon, so "16:9" gives 16/9 ≈ 1.78. A
                // value such as "4:3:2" has three parts and is rejected by the throw below, as is
                // any unparsable number, and the default 16/9 stays in place.
                String[] split = insert_video_scale.split("[:：]");
                if (split.length != 2) {
                    throw new NumberFormatException();
                }
                videoScale = Float.parseFloat(split[0]) / Float.parseFloat(split[1]);
            } catch (NumberFormatException e) {
                log("在线参数 insert_video_scale 格式错误,使用视频素材默认宽高比：" + videoScale);
            }

            /*视频素材（宽或高）占 宽高最小值的 权重，默认 2/3，即 0~1：*/
            float insert_video_weight = TypeUtil.stringToFloat(BaseActivityHelper.getOnlineConfigParams("insert_video_weight"), 2 / 3f);
            // The weight falls back to 2/3, the default passed to stringToFloat above, and is
            // handed to the container as the media's share.
            log("在线参数 insert_video_weight: " + insert_video_weight);

            nativeContainer = new FrameLayout(ctx);
            // Fraction of a 1440 design width left after 40 dp. For example, if dip2px(40) is 120,
            // then (1440-120)/1440 ≈ 0.917, and with sw 1080 maxWidth is (int)990 = 990.
            float sizeRate = (1440 - CommonUtil.dip2px(ctx, 40)) / 1440f;
            AutoScaleInterstitialContainer contentView = new AutoScaleInterstitialContainer(ctx);
            contentView.setMediaWeight(insert_video_weight);
            // The card may take at most 90% of the screen height; the width cap follows.
            contentView.setMaxHeight((int) (sh * 0.9f));
            /*宽也控制一下*/
            int maxWidth = (int) (sizeRate * sw);
            contentView.setMaxWidth(maxWidth);
            contentView.setMediaAspect(videoScale);
            contentView.setBackgroundColor(Color.WHITE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // contentView fills the width of nativeContainer, which is itself given exactly
            // maxWidth when it is added to the root below.
            nativeContainer.addView(contentView, layoutParams);

            mediaContainer = new FrameLayout(ctx);
            // The strip's height equals the close icon's height computed above, which reserves
            // room for the icon that initCloseViewType0 later adds at the top right.
            RelativeLayout.LayoutParams mediaContainerParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    closeSize.height
            );
            contentView.addView(mediaContainer, mediaContainerParams);
            // The id is assigned before getId() is read for the BELOW rule on the ad layout, so
            // the rule anchors to id 1.
            mediaContainer.setId(1);


            //创建⼴告视图
            RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                    //宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    //⾼度
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            /**
             * RelativeLayout.CENTER_HORIZONTAL 是 android:layout_centerHorizontal
             * ⽔平居中
             */
            adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            /**
             * RelativeLayout.BELOW 居于指定控件下⽅
             */
            adLayoutParams.addRule(RelativeLayout.BELOW, mediaContainer.getId());
            //制定广告外⾯的边距
            adLayoutParams.setMargins(0, 15, 0, 0);

            adbackLayout = new FrameLayout(ctx);


            // Id 2 is the anchor that titleContainer is placed below.
            adbackLayout.setId(2);
            adbackLayout.setBackgroundColor(Color.BLACK);


            contentView.addView(adbackLayout, adLayoutParams);

            contentView.setMediaView(adbackLayout);


            MediaView mMedia = new MediaView(ctx);
            // Fills mMedia from the ad's image mode, ad view and image list, and mMedia then fills
            // adbackLayout.
            MediationAdapterUtil.addNativeFeedMainView(ctx, mNativeAd.getImageMode(), mMedia, mNativeAd.getAdView(), mNativeAd.getImageList());


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adbackLayout.addView(mMedia, params);


            Drawable logoDrawable = ResourcesCompat.getDrawable(ctx.getResources(), CtUrlHelper.getIdByName("drawable", "tt_ad_logo_small"), null);
            Size logoSize = new Size();
            // The logo is 40 px on a 1080 design width. With sw 1440 the target width is
            // 40*1440/1080 ≈ 53.3, so it is drawn at 53 px wide, with the height kept in the
            // drawable's ratio.
            float logoScale = 40 * sw / 1080f/*设计基准*/ / logoDrawable.getIntrinsicWidth();
            logoSize.width = (int) (logoDrawable.getIntrinsicWidth() * logoScale);
            logoSize.height = (int) (logoDrawable.getIntrinsicHeight() * logoScale);

            ImageView appLogoAdBar = new ImageView(ctx);
            appLogoAdBar.setImageDrawable(logoDrawable);
            appLogoAdBar.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams appLogoParam = new FrameLayout.LayoutParams(logoSize.width, logoSize.height);
            appLogoParam.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            float margin = 5 * sw;
            // The right margin is 5*sw/720 and the bottom margin is 5*sw/1174. With sw 1080 these
            // are (int)7.5 = 7 and (int)4.6 = 4.
            appLogoParam.setMargins(0, 0, (int) (margin / 720), (int) (margin / 1174));

            adbackLayout.addView(appLogoAdBar, appLogoParam);


            /**
             * 游戏说明
             *
             */

            titleContainer = new FrameLayout(ctx);


            titleContainer.setId(3);
            titleContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            ((RelativeLayout.LayoutParams) titleContainer.getLayoutParams())
                    .addRule(RelativeLayout.BELOW, adbackLayout.getId());
            log("getHeadline " + mNativeAd.getTitle());

            // Fixed fallback title, used only when getTitle() returns null. An empty title is
            // shown as it is.
            String title = "游戏使人快乐";
            if (mNativeAd.getTitle() != null) {
                title = mNativeAd.getTitle();
            }
            TextView titleTV = new TextView(ctx);
            titleTV.setEllipsize(TextUtils.TruncateAt.END);
            titleTV.setText(title);
            titleTV.setTextSize(28);
            titleTV.setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            titleParams.setMargins(CommonUtil.dip2px(ctx, 5), 0, CommonUtil.dip2px(ctx, 5), 0);

            titleContainer.addView(titleTV, titleParams);

            contentView.addView(titleContainer);


            descContainer = new FrameLayout(ctx);
            descContainer.setId(4);
            descContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            ((RelativeLayout.LayoutParams) descContainer.getLayoutParams())
                    .addRule(RelativeLayout.BELOW, titleContainer.getId());
            // The description is placed BELOW titleContainer (id 3) and gets id 4 so the button
            // row can anchor beneath it.
            TextView descTV = new TextView(ctx);
            descTV.setText(mNativeAd != null ? mNativeAd.getDescription() : "");
            descTV.setTextSize(16);
            descTV.setTextColor(Color.rgb(0x58, 0x24, 0x81));
            descTV.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            descParams.setMargins(CommonUtil.dip2px(ctx, 5), 0, CommonUtil.dip2px(ctx, 5), 0);
            descContainer.addView(descTV, descParams);
            contentView.addView(descContainer);


            RelativeLayout center = new RelativeLayout(ctx);
            RelativeLayout.LayoutParams centerP = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The button row sits below the description, centered horizontally, with a 20 dp
            // bottom margin that pads the card's end.
            centerP.addRule(RelativeLayout.BELOW, descContainer.getId());
            centerP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            centerP.setMargins(0, 0, 0, CommonUtil.dip2px(ctx, 20));


            contentView.addView(center, centerP);


            RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            actionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            actionParams.addRule(RelativeLayout.CENTER_VERTICAL);

            action = new FrameLayout(ctx);

            // The button frame gets no listener here. It counts as clickable only through its
            // entry in clickViews below.
            action.setClickable(false);

            GradientDrawable shape = new GradientDrawable();//创建shape
            shape.setColor(Color.parseColor("#00070B"));
            shape.setCornerRadius(CommonUtil.dip2px(ctx, 5));
            action.setBackground(shape);


            center.addView(action, actionParams);
            TextView actionTV = new TextView(ctx);
            int vP = CommonUtil.dip2px(ctx, 2);
            int hP = CommonUtil.dip2px(ctx, 10);
            actionTV.setPadding(hP, vP, hP, vP);
            actionTV.setEllipsize(TextUtils.TruncateAt.END);
            actionTV.setText(mNativeAd != null ? mNativeAd.getButtonText() : "");

            actionTV.setTextSize(24);
            actionTV.setTextColor(Color.parseColor("#FF8A919B"));
            FrameLayout.LayoutParams actionTVParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            action.addView(actionTV, actionTVParams);

            // The "AD" badge goes into nativeContainer, not the card: a 20 dp square at the
            // bottom-left, with margins of 8 raw pixels.
            TextView adBadge = new TextView(ctx);
            adBadge.setBackgroundColor(Color.argb(180, 30, 30, 30));
            adBadge.setTextColor(Color.rgb(180, 180, 180));
            adBadge.setTextSize(10);
            adBadge.setText("AD");
            adBadge.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams adBadgeParams = new FrameLayout.LayoutParams(
                    CommonUtil.dip2px(ctx, 20),
                    CommonUtil.dip2px(ctx, 20)
            );
            adBadgeParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
            adBadgeParams.setMargins(8, 0, 0, 8);
            nativeContainer.addView(adBadge, adBadgeParams);


            // nativeContainer is fixed to maxWidth and centered both ways in the dimmed root.
            RelativeLayout.LayoutParams nativeLayout = new RelativeLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            nativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            intersRootView.addView(nativeContainer, nativeLayout);


            // Only the title, media, description and button are registered. The logo, the badge
            // and the background are not, and the close icon has its own listener.
            clickViews.add(titleContainer);

            clickViews.add(mMedia);
            clickViews.add(descContainer);

            clickViews.add(action);
        }

    }


    /**
     * 创建关闭按钮
     */
    @Override
    public void initCloseViewType0() {

        // Repeats the close-size calculation from initIntersView, so the icon matches the height
        // of the strip reserved there.
        log("initCloseViewType0");
        float sw = BaseActivityHelper.getScreenWidth(ctx);

        float sh = BaseActivityHelper.getScreenHeight(ctx);
        Drawable closeDrawable = ContextCompat.getDrawable(ctx, R.drawable.ic_ad_close);


        int maxBitmapSize = CommonUtil.dip2px(ctx, 30);
        log(" initView  moreSize : 0");
        Size closeSize = new Size();
        float closeScale = maxBitmapSize * sw / 1440f / closeDrawable.getIntrinsicWidth();
        closeSize.width = (int) (closeDrawable.getIntrinsicWidth() * closeScale);
        closeSize.height = (int) (closeDrawable.getIntrinsicHeight() * closeScale);


        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize.width, closeSize.height);
        // With only RIGHT set, FrameLayout places the icon top-right, over the reserved strip.
        closeParams.gravity = Gravity.RIGHT;
        closeImg = new ImageView(ctx);
        closeImg.setImageDrawable(closeDrawable);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // nativeContainer is assigned in initIntersView, so this must run after it.
        nativeContainer.addView(closeImg, closeParams);
        closeImg.setVisibility(View.VISIBLE);


    }

    /**
     * The empty body means log calls in this class produce no output.
     */
    @Override
    protected void log(String msg) {
    }

}
