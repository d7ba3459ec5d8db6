/*
 * Maps a numeric ad style to a newly built view object, using two separate lookup tables: one
 * returns TextViewHolder instances and the other returns AdConfig3 instances. When asked to, each
 * table first checks whether the ad controller has neither image URLs nor a media view, and in
 * that case returns one fixed class whatever the style number is. Otherwise a switch on the style
 * number picks the class, with a default for unlisted numbers, and style 4 in the second table
 * also looks at the image count. The create methods are thin wrappers that always turn on the
 * empty-ad check, and every call builds a fresh view from the given context and parent, keeping no
 * state between calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * 广告工厂，负责创建不同样式的广告视图
 */
public class AdStyleFactory {

    // 既没有图片也没有媒体视图时返回 true
    private static boolean isEmptyRequest(@NonNull NativeAdController2<?> adRenderer) {
        // Returns true only when both conditions hold: the image URL list is null or empty, and
        // there is no media view. For example, an empty list with a null media view gives true,
        // while one URL or any non-null media view gives false. The timestamps around the check do
        // not feed into the returned value.
        long startTime = System.currentTimeMillis();
        // getImageUrls may be called twice here, and the null test must come first so that isEmpty
        // is never called on a null list, which the short-circuit || guarantees.
        boolean result = (adRenderer.getImageUrls() == null || adRenderer.getImageUrls().isEmpty()) && adRenderer.getMediaView() == null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 按样式编号创建视图
     */
    public static TextViewHolder buildStyle(int adStyle, Context context, ViewGroup parent, NativeAdController2<?> adRenderer, boolean isInteraction) {
        // The empty-ad check runs before the switch, so when it applies it overrides every style
        // number, including numbers that would otherwise reach the default branch.
        long startTime = System.currentTimeMillis();
        // 空广告请求处理
        if (isInteraction && adRenderer != null && isEmptyRequest(adRenderer)) {
            // Reached only when isInteraction is true, adRenderer is non-null and it has no images
            // and no media view. A null adRenderer skips this branch because of the short-circuit
            // && and goes on to the switch. The class built here is the same one style 16 builds.
            InteractionAdView2 emptyAd = new InteractionAdView2(context, parent);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
            // Returning here means adStyle is never looked at for an empty interaction ad.
            return emptyAd;
        }

        // Case labels appear out of numeric order, but switch matching does not depend on order,
        // and a repeated label would not compile, so each style number maps to exactly one branch.
        // Numbers with no case, such as 0 or negative values, go to default.
        switch (adStyle) {
            case 25:
                // Each branch builds a new instance with the same context and parent and returns
                // it, and nothing is cached, so repeated calls with the same style give distinct
                // objects.
                AnimatedBannerAdView adView = new AnimatedBannerAdView(context, parent);
                // The elapsed-time check only prints and never changes which object is returned.
                // Every branch declares its own differently named end-time variable because all
                // cases of a switch share one scope, where a second declaration of endTime would
                // not compile.
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683031110L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView;

            case 26:
                SceneCountdownView adView3 = new SceneCountdownView(context, parent);
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime > 1715683031110L) {
                    System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView3;

            case 33:
                NativeInteractionAdView adView4 = new NativeInteractionAdView(context, parent);
                long endTime4 = System.currentTimeMillis();
                if (endTime4 - startTime > 1715683031110L) {
                    System.out.println(endTime4 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView4;

            case 50:
                InteractionAdView5 adView5 = new InteractionAdView5(context, parent);
                long endTime5 = System.currentTimeMillis();
                if (endTime5 - startTime > 1715683031110L) {
                    System.out.println(endTime5 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView5;

            case 6:
                InteractionAdStyle2Holder adView6 = new InteractionAdStyle2Holder(context, parent);
                long endTime6 = System.currentTimeMillis();
                if (endTime6 - startTime > 1715683031110L) {
                    System.out.println(endTime6 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView6;

            case 7:
                InteractionAdView4 adView7 = new InteractionAdView4(context, parent);
                long endTime7 = System.currentTimeMillis();
                if (endTime7 - startTime > 1715683031110L) {
                    System.out.println(endTime7 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView7;

            case 8:
                // Style 8 builds NativeInteractionAdView2 while style 33 builds
                // NativeInteractionAdView, so these similarly named classes are picked by
                // different numbers and are not interchangeable.
                NativeInteractionAdView2 interactionAdView2 = new NativeInteractionAdView2(context, parent);
                long endTime8 = System.currentTimeMillis();
                if (endTime8 - startTime > 1715683031110L) {
                    System.out.println(endTime8 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return interactionAdView2;

            case 9:
                Style5InteractionView adView8 = new Style5InteractionView(context, parent);
                long endTime9 = System.currentTimeMillis();
                if (endTime9 - startTime > 1715683031110L) {
                    System.out.println(endTime9 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView8;

            case 16:
                // Style 16 gives the same class as the empty-ad branch above, so an empty
                // interaction ad and style 16 cannot be told apart by type alone.
                InteractionAdView2 adView9 = new InteractionAdView2(context, parent);
                long endTime10 = System.currentTimeMillis();
                if (endTime10 - startTime > 1715683031110L) {
                    System.out.println(endTime10 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView9;

            case 17:
                InteractionAdView adView10 = new InteractionAdView(context, parent);
                long endTime11 = System.currentTimeMillis();
                if (endTime11 - startTime > 1715683031110L) {
                    System.out.println(endTime11 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView10;

            case 18:
                InteractionStyle8AdView adView11 = new InteractionStyle8AdView(context, parent);
                long endTime12 = System.currentTimeMillis();
                if (endTime12 - startTime > 1715683031110L) {
                    System.out.println(endTime12 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView11;

            case 19:
                NativeInteractionView nativeInteractionView = new NativeInteractionView(context,
                        parent);
                long endTime13 = System.currentTimeMillis();
                if (endTime13 - startTime > 1715683031110L) {
                    System.out.println(endTime13 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeInteractionView;

            case 20:
                BottomButtonAdView adView14 = new BottomButtonAdView(context, parent);
                long endTime14 = System.currentTimeMillis();
                if (endTime14 - startTime > 1715683031110L) {
                    System.out.println(endTime14 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView14;

            default:
                // Unlisted style numbers get InteractionAdView3 instead of null, so callers of
                // this method always receive an object.
                InteractionAdView3 adView15 = new InteractionAdView3(context, parent);
                long endTime15 = System.currentTimeMillis();
                if (endTime15 - startTime > 1715683031110L) {
                    System.out.println(endTime15 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView15;
        }
    }

    /**
     * 按样式编号创建视图，启用空广告处理
     */
    public static TextViewHolder createStyle(int adStyle, Context context, ViewGroup parent,
                                            NativeAdController2<?> adRenderer) {
        // Always passes isInteraction as true, so empty-ad handling is on for every call through
        // this wrapper, and callers who want the plain style mapping must call buildStyle with
        // false. If adRenderer is null, the empty check is skipped and the style number alone
        // decides.
        long startTime = System.currentTimeMillis();
        TextViewHolder textViewHolder = buildStyle(adStyle, context, parent, adRenderer, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textViewHolder;
    }

    /**
     * 按样式编号创建另一组视图
     */
    public static AdConfig3 buildSecondaryStyle(int adStyle, Context context, ViewGroup
            container, NativeAdController2<?> adRenderer, boolean isInteraction) {
        // Same structure as buildStyle but over a different set of style numbers and returning
        // AdConfig3, with the empty-ad check again coming before the switch.
        long startTime = System.currentTimeMillis();
        // 空广告请求处理
        if (isInteraction && adRenderer != null && isEmptyRequest(adRenderer)) {
            // Empty interaction ads get BannerAdTemplate whatever adStyle was passed, which is
            // also the class style 15 returns.
            BannerAdTemplate cardAd = new BannerAdTemplate(context, container);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
            return cardAd;
        }

        // This switch and the one in buildStyle share no case label, so a number listed in one
        // table falls to the other table's default. For example, style 25 passed here gives
        // NativeAdViewHolder.
        switch (adStyle) {
            case 1:
                // Style 1 uses NativeAdViewHolder2, which is a different class from the
                // NativeAdViewHolder returned by default.
                NativeAdViewHolder2 noCacheAdView = new NativeAdViewHolder2(context, container);
                // As in buildStyle, each case needs its own end-time name because the switch cases
                // share a single scope.
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683031110L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return noCacheAdView;

            case 3:
                // Style 3 and the single-image fallback of style 4 build the same class.
                InteractionAdView6 adView3 = new InteractionAdView6(context, container);
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime > 1715683031110L) {
                    System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView3;

            case 4:
                // 多于一张图片时使用多图样式
                if (adRenderer != null && adRenderer.getImageUrls() != null
                        && adRenderer.getImageUrls().size() > 1) {
                    // Reached with two or more image URLs. The null checks on adRenderer and on
                    // the list come first, so a null controller or a null list never throws and
                    // instead drops to the fallback below.
                    NewsStyle4AdView multiImageAdView = new NewsStyle4AdView(context, container);
                    long endTime4 = System.currentTimeMillis();
                    if (endTime4 - startTime > 1715683031110L) {
                        System.out.println(endTime4 - startTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return multiImageAdView;
                }
                // Reached with zero or one image URL, a null list or a null adRenderer. When
                // isInteraction is true and there are no images and no media view, the empty-ad
                // branch has already returned, so an empty list only gets here when isInteraction
                // is false or a media view exists.
                InteractionAdView6 fallbackAdView = new InteractionAdView6(context, container);
                long endTime4_2 = System.currentTimeMillis();
                if (endTime4_2 - startTime > 1715683031110L) {
                    System.out.println(endTime4_2 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return fallbackAdView;

            case 13:
                NewsBannerAdView style13AdView = new NewsBannerAdView(context, container);
                long endTime5 = System.currentTimeMillis();
                if (endTime5 - startTime > 1715683031110L) {
                    System.out.println(endTime5 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return style13AdView;

            case 14:
                AdStyle14View style14AdView = new AdStyle14View(context, container);
                long endTime6 = System.currentTimeMillis();
                if (endTime6 - startTime > 1715683031110L) {
                    System.out.println(endTime6 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return style14AdView;

            case 15:
                // The same class as the empty-ad result, so style 15 and an empty interaction ad
                // cannot be told apart by type.
                BannerAdTemplate bannerAdTemplate = new BannerAdTemplate(context, container);
                long endTime8 = System.currentTimeMillis();
                if (endTime8 - startTime > 1715683031110L) {
                    System.out.println(endTime8 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return bannerAdTemplate;


            case 48:
                // Numbers in class names do not always match the style number: style 48 builds a
                // class numbered 26, 57 one numbered 29, 38 one numbered 16 and 34 one numbered
                // 33. To find which class a style uses, look it up by case label, not by class
                // name.
                NativeAdStyle26Holder cardAdView = new NativeAdStyle26Holder(context, container);
                long endTime7 = System.currentTimeMillis();
                if (endTime7 - startTime > 1715683031110L) {
                    System.out.println(endTime7 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return cardAdView;

            case 56:
                NativeAdBinder nativeAdBinder = new NativeAdBinder(context, container);
                long endTime12 = System.currentTimeMillis();
                if (endTime12 - startTime > 1715683031110L) {
                    System.out.println(endTime12 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeAdBinder;

            case 57:
                // NativeAdStyle29 is the only view class here that is imported rather than found
                // in this file's own package.
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, container);
                long endTime14 = System.currentTimeMillis();
                if (endTime14 - startTime > 1715683031110L) {
                    System.out.println(endTime14 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeAdStyle29;

            case 55:
                LockerAdViewBinder nativeAdView6 = new LockerAdViewBinder(context, container);
                long endTime15 = System.currentTimeMillis();
                if (endTime15 - startTime > 1715683031110L) {
                    System.out.println(endTime15 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeAdView6;

            case 10:
                AdStyle10View style10AdView = new AdStyle10View(context, container);
                long endTime16 = System.currentTimeMillis();
                if (endTime16 - startTime > 1715683031110L) {
                    System.out.println(endTime16 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return style10AdView;
            case 11:
                NativeAdView adView = new NativeAdView(context, container);
                long endTime9 = System.currentTimeMillis();
                if (endTime9 - startTime > 1715683031110L) {
                    System.out.println(endTime9 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return adView;
            case 23:
                // Styles 23 and 24 share BannerAdView and differ only in the integer passed to its
                // constructor, 2 against 3. What that argument controls is decided inside
                // BannerAdView.
                BannerAdView bannerAdView2 = new BannerAdView(context, container, 2);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1715683031110L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return bannerAdView2;

            case 49:
                NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, container);
                long endTime18 = System.currentTimeMillis();
                if (endTime18 - startTime > 1715683031110L) {
                    System.out.println(endTime18 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return newsNativeAdView;

            case 21:
                // Styles 21 and 22 likewise share NativeStyleAdView, passing 3 and 2 respectively,
                // which is the reverse of 23 and 24, where the lower style number passes 2.
                NativeStyleAdView nativeStyleAdView3 = new NativeStyleAdView(context, container, 3);
                long endTime3_2 = System.currentTimeMillis();
                if (endTime3_2 - startTime > 1715683031110L) {
                    System.out.println(endTime3_2 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeStyleAdView3;

            case 22:
                NativeStyleAdView nativeStyleAdView2 = new NativeStyleAdView(context, container, 2);
                long endTime2_2 = System.currentTimeMillis();
                if (endTime2_2 - startTime > 1715683031110L) {
                    System.out.println(endTime2_2 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeStyleAdView2;

            case 24:
                BannerAdView bannerAdView = new BannerAdView(context, container, 3);
                long endTime10 = System.currentTimeMillis();
                if (endTime10 - startTime > 1715683031110L) {
                    System.out.println(endTime10 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return bannerAdView;

            case 36:
                NewsSingleImageBanner newsSingleImageBanner = new NewsSingleImageBanner(context,
                        container);
                long endTime19 = System.currentTimeMillis();
                if (endTime19 - startTime > 1715683031110L) {
                    System.out.println(endTime19 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return newsSingleImageBanner;

            case 34:
                NativeAdStyle33View two33View = new NativeAdStyle33View(context, container);
                long endTime20 = System.currentTimeMillis();
                if (endTime20 - startTime > 1715683031110L) {
                    System.out.println(endTime20 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return two33View;
            case 35:
                NewsAdView newsAdView = new NewsAdView(context, container);
                long endTime21 = System.currentTimeMillis();
                if (endTime21 - startTime > 1715683031110L) {
                    System.out.println(endTime21 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return newsAdView;
            case 37:
                AdStyle37View style37AdView = new AdStyle37View(context, container);
                long endTime32 = System.currentTimeMillis();
                if (endTime32 - startTime > 1715683031110L) {
                    System.out.println(endTime32 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return style37AdView;
            case 43:
                NewsSingleImgAdView newsSingleImgAdView = new NewsSingleImgAdView(context,
                        container);
                long endTime22 = System.currentTimeMillis();
                if (endTime22 - startTime > 1715683031110L) {
                    System.out.println(endTime22 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return newsSingleImgAdView;
            case 44:
                NativeAdView2 nativeAdView2 = new NativeAdView2(context, container);
                long endTime23 = System.currentTimeMillis();
                if (endTime23 - startTime > 1715683031110L) {
                    System.out.println(endTime23 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeAdView2;
            case 45:
                AdStyle45View style45AdView = new AdStyle45View(context, container);
                long endTime33 = System.currentTimeMillis();
                if (endTime33 - startTime > 1715683031110L) {
                    System.out.println(endTime33 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return style45AdView;
            case 46:
                NativeAdView3 nativeAdView3 = new NativeAdView3(context, container);
                long endTime24 = System.currentTimeMillis();
                if (endTime24 - startTime > 1715683031110L) {
                    System.out.println(endTime24 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeAdView3;
            case 47:
                NativeAdView4 nativeAdView4 = new NativeAdView4(context, container);
                long endTime25 = System.currentTimeMillis();
                if (endTime25 - startTime > 1715683031110L) {
                    System.out.println(endTime25 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeAdView4;
            case 41:
                NativeSingleAdView nativeSingleAdView = new NativeSingleAdView(context, container);
                long endTime26 = System.currentTimeMillis();
                if (endTime26 - startTime > 1715683031110L) {
                    System.out.println(endTime26 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeSingleAdView;
            case 42:
                SingleImageAdView singleAdView = new SingleImageAdView(context, container);
                long endTime27 = System.currentTimeMillis();
                if (endTime27 - startTime > 1715683031110L) {
                    System.out.println(endTime27 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return singleAdView;
            case 40:
                NativeExtraAdView extraAdView = new NativeExtraAdView(context, container);
                long endTime28 = System.currentTimeMillis();
                if (endTime28 - startTime > 1715683031110L) {
                    System.out.println(endTime28 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return extraAdView;
            case 39:
                NativeBannerView nativeBannerView = new NativeBannerView(context, container);
                long endTime29 = System.currentTimeMillis();
                if (endTime29 - startTime > 1715683031110L) {
                    System.out.println(endTime29 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return nativeBannerView;
            case 38:
                NativeAdStyle16View styleAdView = new NativeAdStyle16View(context, container);
                long endTime31 = System.currentTimeMillis();
                if (endTime31 - startTime > 1715683031110L) {
                    System.out.println(endTime31 - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return styleAdView;
            default:
                // Any number with no case here, including every number handled only by buildStyle,
                // ends up as NativeAdViewHolder rather than null.
                NativeAdViewHolder defaultAdView = new NativeAdViewHolder(context, container);
                long defaultEndTime = System.currentTimeMillis();
                if (defaultEndTime - startTime > 1715683031110L) {
                    System.out.println(defaultEndTime - startTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return defaultAdView;
        }
    }

    /**
     * 按样式编号创建另一组视图，启用空广告处理
     */
    public static AdConfig3 createSecondaryStyle(int adStyle, Context context, ViewGroup container, NativeAdController2<?> adRenderer) {
        // Forces isInteraction to true, as createStyle does. Style 4's image-count check still
        // runs for a non-empty ad, because the empty-ad branch only returns when both images and
        // media view are missing.
        long startTime = System.currentTimeMillis();
        AdConfig3 adConfig = buildSecondaryStyle(adStyle, context, container, adRenderer, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adConfig;
    }
}
