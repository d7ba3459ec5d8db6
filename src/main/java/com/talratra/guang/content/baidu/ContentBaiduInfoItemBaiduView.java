/*
 * Renders one feed entry as a list item. bindData copies a ContentInfoWrapper's title, label,
 * image URLs, duration and a type-dependent byline and time or count text into fields, and wires
 * click handlers for ads. refreshViews then pushes those fields into the child views that the
 * constructor inflated. Ad entries get a logo and clickable bottom text that open URLs through
 * openUrl, and their isVideo flag chooses between the bottom info row and an app download block.
 * Other entries reset those handlers. applyTheme sets colors, text sizes and logo scale separately
 * from any bound data.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ContentInfoWrapper;
import unnamed.LogUtil;
import unnamed.StringDecoder;

/**
 * Content list item showing a title, one or three images and a bottom info line,
 * with an extra app download section for ads.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Elapsed-time buckets for formatTimeAgo, in seconds. A month counts as 30 days and a year as
     * 365, so 360 days reads as twelve months and 400 days as one year.
     */
    private static final long YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365);
    private static final long MONTH_SECONDS = TimeUnit.DAYS.toSeconds(30);
    private static final long DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);
    private static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final long MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Root returned by inflating with attachToRoot set to true, which is this view itself, so the
     * background color that applyTheme sets on it colors the whole item.
     */
    private View itemRoot;
    private TextView tvTop;
    private ImageView ivLeft;
    private ImageView ivMid;
    private ImageView ivRight;
    private ImageView ivBig;
    private ImageView ivVideoPlay;
    private TextView tvVideoDuration;
    private View layoutBottom;
    private TextView tvLabel;
    private TextView tvExplain;
    private ImageView ivAdLogo;
    private TextView tvExplain2;

    /**
     * Views of the app download block. bindData shows this block in place of the bottom row only
     * for ad entries whose isVideo flag is set.
     */
    private View layoutAppDownload;
    private TextView tvAppName;
    private TextView tvAppVersion;
    private TextView tvAppPrivacyLink;
    private TextView tvAppPermissionLink;
    private TextView tvAppPublisher;

    /**
     * Type of the last bound entry. refreshViews reads it to show the play icon and duration only
     * for VIDEO.
     */
    private InfoType infoType;

    /**
     * Values captured by bindData and rendered by refreshViews. When fewer than three URLs exist,
     * imageUrl2 and imageUrl3 are reset to an empty string, so URLs from a previously bound entry
     * never reach the three-image row.
     */
    private String title;
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String label;
    private String durationText;
    private String author;
    private String timeText;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views are inflated and looked up before bindData
     * or applyTheme can run.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * Inflates the item layout into this view and caches each child. Later methods use these views
     * without null checks, except setTextOrHide and loadImageOrHide, so the layout must define
     * every id.
     */
    private void initViews(Context context) {
        long start = System.currentTimeMillis();
        itemRoot = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        tvTop = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        ivLeft = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        ivMid = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        ivRight = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        ivBig = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        ivVideoPlay = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        tvVideoDuration = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        layoutBottom = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        tvLabel = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        tvExplain = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        ivAdLogo = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        tvExplain2 = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        layoutAppDownload = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        tvAppName = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        tvAppVersion = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        tvAppPrivacyLink = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        tvAppPermissionLink = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        tvAppPublisher = itemRoot.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a timestamp string into a relative age. It parses the string with a fixed pattern in
     * the US locale, counts whole seconds since then, and picks the largest bucket that count
     * fills; decoded unit text is appended to the number.
     */
    private String formatTimeAgo(String timeStr) {
        long start = System.currentTimeMillis();
        try {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date pastDate = format.parse(timeStr);
            if (pastDate == null) {
                return timeStr;
            }

            long pastTime = pastDate.getTime();
            long currentTime = System.currentTimeMillis();

            // A date later than the device clock is shown as the raw string instead of a negative
            // age.
            if (currentTime < pastTime) {
                return timeStr;
            }

            // Integer division truncates: 7,199,999 ms becomes 7199 s, which lands in the hour
            // bucket as 7199 / 3600 = 1.
            long elapsedTime = (currentTime - pastTime) / 1000;

            // Under one minute the result is a fixed text with no number.
            if (elapsedTime < MINUTE_SECONDS) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (elapsedTime < HOUR_SECONDS) {
                return (int) (elapsedTime / MINUTE_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (elapsedTime < DAY_SECONDS) {
                return (int) (elapsedTime / HOUR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (elapsedTime < MONTH_SECONDS) {
                return (int) (elapsedTime / DAY_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (elapsedTime < YEAR_SECONDS) {
                return (int) (elapsedTime / MONTH_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (elapsedTime / YEAR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable throwable) {
            // unparsable time: fall back to the raw string
        } finally {
            // The finally block also runs on every return inside the try, so the timing check
            // covers early returns too.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683031305L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only when parsing or formatting threw; the input is returned unchanged.
        return timeStr;
    }

    /**
     * Splits a second count into minutes and remaining seconds and formats them with a decoded
     * pattern. For example, 125 gives 2 and 5. Minutes are not capped, so 3,700 seconds gives 61
     * and 40.
     */
    private String formatDuration(int durationSeconds) {
        long start = System.currentTimeMillis();
        int seconds = (durationSeconds % 60);
        int minutes = (durationSeconds / 60);
        String durationFormat = String.format(Locale.getDefault(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), minutes, seconds);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return durationFormat;
    }

    /**
     * Renders a count after a decoded prefix. Negative counts show 0 and values under 10,000 are
     * written out. Larger values are written in units of ten thousand, with at most one more digit
     * for the thousands, followed by a decoded unit suffix.
     */
    private String formatPlayCount(int i) {
        long start = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (i < 0) {
            stringBuilder.append(0);
        } else if (i < 10000) {
            stringBuilder.append(i);
        } else {
            // For 12,345, wan is 1 and qian is 2,345, so the text gets 1, the separator, 2 (from
            // 2,345 / 1000), then the suffix. For 20,000, qian is 0, so the separator and digit
            // are skipped.
            int wan = i / 10000;
            stringBuilder.append(wan);
            int qian = i % 10000;
            if (qian > 0) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(qian / 1000);
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String res = stringBuilder.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Pushes the fields set by bindData into the views. Calling it alone re-renders the last bound
     * entry.
     */
    private void refreshViews() {
        long start = System.currentTimeMillis();
        boolean isVideo = (InfoType.VIDEO == infoType);
        setTextOrHide(tvTop, title);
        // The three-thumbnail row is used only when both the second and third URLs are non-empty.
        // With one or two URLs, only the first is shown, in the large image view.
        if (!TextUtils.isEmpty(imageUrl2) && !TextUtils.isEmpty(imageUrl3)) {
            loadImageOrHide(ivLeft, imageUrl1);
            loadImageOrHide(ivMid, imageUrl2);
            loadImageOrHide(ivRight, imageUrl3);
            ivBig.setVisibility(View.GONE);
        } else {
            ivLeft.setVisibility(View.GONE);
            ivMid.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            loadImageOrHide(ivBig, imageUrl1);
        }
        // Only VIDEO entries show the play icon and duration. The duration text is still set while
        // the view is hidden.
        ivVideoPlay.setVisibility(isVideo ? VISIBLE : GONE);
        tvVideoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        tvVideoDuration.setText(durationText);
        setTextOrHide(tvLabel, label);
        setTextOrHide(tvExplain, author);
        setTextOrHide(tvExplain2, timeText);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the text only when it is non-empty. Null or empty text hides the view with GONE, so it
     * takes no layout space. A null view is ignored.
     */
    private void setTextOrHide(TextView textView, String text) {
        long start = System.currentTimeMillis();
        if (textView == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683031305L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an activity for the URL from this view's context, using a decoded action. Any
     * failure, such as no activity handling the intent, is logged and swallowed, so a click does
     * not crash the list.
     */
    private void openUrl(String url) {
        long start = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            LogUtil.logWarningTimed(throwable);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same visibility rule as setTextOrHide. For a non-empty URL, Glide loads the
     * image into the view.
     */
    private void loadImageOrHide(ImageView imageView, String url) {
        long start = System.currentTimeMillis();
        if (imageView == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683031305L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView)
                 .load(url)
                 .into(imageView);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that the click listeners use to reach openUrl on a given item.
     */
    public static void openUrlIn(ContentBaiduInfoItemBaiduView view, String url) {
        long start = System.currentTimeMillis();
        view.openUrl(url);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies one entry into fields, sets handlers and visibility for its type, then calls
     * refreshViews once at the end. A null entry returns early and leaves whatever was bound
     * before on screen.
     */
    public void bindData(final ContentInfoWrapper info) {
        long start = System.currentTimeMillis();
        if (info == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683031305L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        infoType = info.getInfoType();
        title = info.getTitle();
        label = info.getLabel();
        // The duration is formatted for every type but displayed only for VIDEO.
        durationText = formatDuration(info.getVideoDuration());

        List<String> tags = info.getTags();
        List<String> imageUrls = info.getImageUrls();
        // Image URLs come from imageUrls if it holds one to three entries, otherwise from tags
        // under the same rule. For example, four imageUrls and two tags yield the two tags.
        if (imageUrls != null && imageUrls.size() == 1) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (imageUrls != null && imageUrls.size() == 2) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = "";
        } else if (imageUrls != null && imageUrls.size() == 3) {
            imageUrl1 = imageUrls.get(0);
            imageUrl2 = imageUrls.get(1);
            imageUrl3 = imageUrls.get(2);
        } else if (tags != null && tags.size() == 1) {
            imageUrl1 = tags.get(0);
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (tags != null && tags.size() == 2) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = "";
        } else if (tags != null && tags.size() == 3) {
            imageUrl1 = tags.get(0);
            imageUrl2 = tags.get(1);
            imageUrl3 = tags.get(2);
        } else {
            imageUrl1 = info.getAppName();
            imageUrl2 = "";
            imageUrl3 = "";
        }
        if (infoType == InfoType.Ad) {
            String description = info.getDescription();
            // Ads use the description as the byline, or a decoded default when the description is
            // empty, together with a fixed decoded time text.
            this.author = TextUtils.isEmpty(description) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : description;
            this.timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            ivAdLogo.setVisibility(VISIBLE);
            // The ad logo and the bottom time text both open a fixed decoded URL and report the
            // click to the analytics helper.
            ivAdLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlIn(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long cost = System.currentTimeMillis() - clickStart;
                    if (cost > 1715683031304L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            tvExplain2.setClickable(true);
            tvExplain2.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlIn(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long cost = System.currentTimeMillis() - clickStart;
                    if (cost > 1715683031304L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // For ads, isVideo picks between the bottom row and the app download block, so exactly
            // one of the two is visible.
            layoutBottom.setVisibility(info.isVideo() ? View.GONE : View.VISIBLE);
            layoutAppDownload.setVisibility(info.isVideo() ? View.VISIBLE : View.GONE);
            tvAppName.setText(info.getDescription());
            tvAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            tvAppPublisher.setText(info.getAppPublisher());
            // The privacy and permission listeners read their URLs from the captured info when
            // clicked, so they target the entry that was bound when they were set.
            tvAppPrivacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlIn(ContentBaiduInfoItemBaiduView.this,
                            info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long cost = System.currentTimeMillis() - clickStart;
                    if (cost > 1715683031304L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            tvAppPermissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.openUrlIn(ContentBaiduInfoItemBaiduView.this,
                            info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long cost = System.currentTimeMillis() - clickStart;
                    if (cost > 1715683031304L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Non-ad entries undo what the ad branch may have set on a reused view: the download
            // block, the logo, and the click handler on the time text.
            layoutAppDownload.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            ivAdLogo.setVisibility(GONE);
            tvExplain2.setOnClickListener(null);
            tvExplain2.setClickable(false);
            // INFO and IMAGE show the author and a relative update time. VIDEO shows the author
            // with the formatted like count in the time slot.
            if (infoType == InfoType.INFO) {
                this.author = info.getAuthor();
                this.timeText = formatTimeAgo(info.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                this.author = info.getAuthor();
                this.timeText = formatTimeAgo(info.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                this.author = info.getAuthor();
                this.timeText = formatPlayCount(info.getLikeCount());
            }
        }
        // Rendering runs only after every field is assigned, so refreshViews sees one consistent
        // entry.
        refreshViews();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a background color and a title size in sp, and derives the other colors and sizes
     * from them. It touches only colors, sizes and scales, so it can run before or after bindData.
     */
    public void applyTheme(int color, int titleSize) {
        long start = System.currentTimeMillis();
        // Both text roles start from a decoded color. A white background switches to black primary
        // text and gray secondary text.
        int primaryText = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int secondaryText = primaryText;
        if (color == Color.WHITE) {
            primaryText = Color.BLACK;
            secondaryText = Color.GRAY;
        }

        itemRoot.setBackgroundColor(color);
        tvTop.setTextColor(primaryText);
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        layoutBottom.setBackgroundColor(color);
        tvExplain.setTextColor(secondaryText);
        // Secondary text is 4 sp smaller than the title and the label 6 sp smaller, so titleSize
        // 18 gives 14 sp and 12 sp.
        tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize - 4);
        tvExplain2.setTextColor(secondaryText);
        tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize - 4);

        layoutAppDownload.setBackgroundColor(color);
        tvAppName.setTextColor(primaryText);
        tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        tvAppVersion.setTextColor(primaryText);
        tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        tvAppPrivacyLink.setTextColor(primaryText);
        tvAppPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        tvAppPermissionLink.setTextColor(primaryText);
        tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        tvAppPublisher.setTextColor(primaryText);
        tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);

        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize - 6);

        // Only the sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1.0 and 1.5. Any other size
        // keeps the previous scale.
        switch (titleSize) {
            case 13:
                ivAdLogo.setScaleX(0.7f);
                ivAdLogo.setScaleY(0.7f);
                break;
            case 18:
                ivAdLogo.setScaleX(1.0f);
                ivAdLogo.setScaleY(1.0f);
                break;
            case 23:
                ivAdLogo.setScaleX(1.5f);
                ivAdLogo.setScaleY(1.5f);
                break;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031305L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
