/*
 * Maps the room screen's inflated view tree onto typed fields so callers can reach each widget
 * without doing their own lookups. Callers either inflate the activity_room layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required child by id in a fixed order and throws on the first one that
 * is absent. It wraps the four included layouts in their own binding objects and then hands
 * everything to the private constructor. The resulting object holds only final references, so it
 * reflects the tree exactly as it was when bind ran.
 */
package com.midavo.voicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.midavo.voicechat.R;
import com.midavo.voicechat.views.AdvancedWebView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.uzairiqbal.circulartimerview.CircularTimerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, so generic code can ask any instance for getRoot. Because the
 * constructor is private, bind is the only way to build one.
 */
public final class ActivityRoomBinding implements ViewBinding {
    /**
     * The inflated top-level container, kept private and reached only through getRoot. bind casts
     * the supplied root to CoordinatorLayout, so a layout whose root is any other class fails
     * there.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Mirrors the mixed-case spelling of its resource id GAmePrice. A search for that id finds
     * both the layout entry and this field.
     */
    @NonNull
    public final TextView GAmePrice;

    @NonNull
    public final FrameLayout GiftTestContainer;

    /**
     * Declared as plain View, so any widget class carrying this id is accepted. Code that needs a
     * specific subtype has to cast it itself.
     */
    @NonNull
    public final View GiftTestPosition;

    /**
     * Holds a binding object for an included layout rather than a view. The views inside that
     * include are reached through this object's own members, which are resolved when bind wraps
     * the include's root.
     */
    @NonNull
    public final LayoutBannerGiftBinding bannerGift;

    @NonNull
    public final ImageView closeWebVIew;

    /**
     * An SVGAImageView from the svgaplayer library. The binding only captures it; nothing here
     * loads or starts an animation.
     */
    @NonNull
    public final SVGAImageView comboPrizeSvga;

    @NonNull
    public final ConstraintLayout constraint;

    /**
     * Must be a GifImageView in the layout. The generic lookup casts to this type, so a plain
     * ImageView at this id throws ClassCastException.
     */
    @NonNull
    public final GifImageView desco;

    @NonNull
    public final DotsIndicator dots;

    /**
     * A second nested binding, built the same way as bannerGift, from the root view of the
     * entering_benner_layout include.
     */
    @NonNull
    public final LayoutEnteringBannerBinding enteringBennerLayout;

    @NonNull
    public final FloatingActionButton fabScrollChat;

    /**
     * One of six FragmentContainerView slots in this binding. Holding the container does not
     * create or attach a fragment; nothing in this class fills it.
     */
    @NonNull
    public final FragmentContainerView frameChairs;

    @NonNull
    public final FragmentContainerView frameContainerHearts;

    @NonNull
    public final FragmentContainerView frameContainerSvga;

    @NonNull
    public final FragmentContainerView frameContainerSvgaEn;

    @NonNull
    public final FrameLayout frameHear;

    /**
     * A nested binding for the game_banner include. It is built only after the include's root
     * passes the presence check in bind.
     */
    @NonNull
    public final LayoutGameBannerBinding gameBanner;

    @NonNull
    public final FragmentContainerView gameContainer;

    /**
     * Differs from gameContainer by one letter and has a different type. gameContainer is a
     * FragmentContainerView, while this one is a FrameLayout.
     */
    @NonNull
    public final FrameLayout gameContainers;

    @NonNull
    public final FrameLayout gameFrame;

    @NonNull
    public final LinearLayout gamePriceController;

    @NonNull
    public final ImageView ivEmotion;

    @NonNull
    public final ImageView ivGames;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivMusicPlayer;

    /**
     * A ShapeableImageView from Material Components, unlike the plain ImageView fields around it.
     * The layout must use that class at iv_room or the cast in bind fails.
     */
    @NonNull
    public final ShapeableImageView ivRoom;

    @NonNull
    public final ImageView ivRoomBk;

    /**
     * Typed as plain ImageView even though its id mentions gif. This differs from desco, which
     * must be a GifImageView.
     */
    @NonNull
    public final ImageView ivRoomBkGif;

    @NonNull
    public final ImageView ivRoomMore;

    @NonNull
    public final ImageView ivRoomType;

    @NonNull
    public final ImageView ivSettings;

    /**
     * A nested binding for the layBigGidt include. The field keeps the id's spelling exactly.
     */
    @NonNull
    public final BigGiftFrameLayoutBinding layBigGidt;

    @NonNull
    public final LinearLayout linearChat;

    @NonNull
    public final ImageView openOverlay;

    @NonNull
    public final CardView overlayFrame;

    @NonNull
    public final ProgressBar progressBarHeart;

    /**
     * Bound without an adapter. Nothing in this class configures the list, so items appear only
     * after a caller sets one up.
     */
    @NonNull
    public final RecyclerView recyclerGifts;

    @NonNull
    public final RecyclerView recyclerViewChat;

    @NonNull
    public final TextView reportRoom;

    /**
     * A CircularTimerView from a third-party timer library. Like every field here, it is
     * guaranteed non-null once bind returns.
     */
    @NonNull
    public final CircularTimerView sendRepeat;

    @NonNull
    public final FragmentContainerView singleGiftContainer;

    @NonNull
    public final SVGAImageView svgaPlayerNow;

    @NonNull
    public final TextView tvCloseDisco;

    /**
     * Holds an ImageView despite the tv prefix. Calling TextView methods on it will not compile.
     */
    @NonNull
    public final ImageView tvMessages;

    @NonNull
    public final TextView tvNumberParticipants;

    @NonNull
    public final TextView tvRoomCub;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvRoomUid;

    @NonNull
    public final TextView tvWriteMessage;

    /**
     * The first of three separate ShapeableImageView fields. There is no array, so code that picks
     * one by index must map 1 to 3 onto these names itself.
     */
    @NonNull
    public final ShapeableImageView user1Image;

    @NonNull
    public final ShapeableImageView user2Image;

    @NonNull
    public final ShapeableImageView user3Image;

    /**
     * Holds a TextView despite Image in its name. The similarly named
     * userGlobalPrizeImageContianer is a RecyclerView and userPrizeImage is a RelativeLayout.
     */
    @NonNull
    public final TextView userGlobalPrizeImage;

    @NonNull
    public final RecyclerView userGlobalPrizeImageContianer;

    @NonNull
    public final RelativeLayout userPrizeImage;

    @NonNull
    public final TextView userPrizeText;

    @NonNull
    public final TextView userPrizeText2;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * A plain View, so only the presence of view_room_title is enforced, not its class.
     */
    @NonNull
    public final View viewRoomTitle;

    /**
     * Uses the project's AdvancedWebView class from the views package. The layout must declare
     * that exact class, or a subclass of it, at R.id.webView.
     */
    @NonNull
    public final AdvancedWebView webView;

    /**
     * Private, so every argument has already passed a null check in bind before it arrives here.
     * Each parameter is stored in the field of the same name.
     */
    private ActivityRoomBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView GAmePrice,
            @NonNull FrameLayout GiftTestContainer, @NonNull View GiftTestPosition,
            @NonNull LayoutBannerGiftBinding bannerGift, @NonNull ImageView closeWebVIew,
            @NonNull SVGAImageView comboPrizeSvga, @NonNull ConstraintLayout constraint,
            @NonNull GifImageView desco, @NonNull DotsIndicator dots,
            @NonNull LayoutEnteringBannerBinding enteringBennerLayout,
            @NonNull FloatingActionButton fabScrollChat, @NonNull FragmentContainerView frameChairs,
            @NonNull FragmentContainerView frameContainerHearts,
            @NonNull FragmentContainerView frameContainerSvga,
            @NonNull FragmentContainerView frameContainerSvgaEn, @NonNull FrameLayout frameHear,
            @NonNull LayoutGameBannerBinding gameBanner, @NonNull FragmentContainerView gameContainer,
            @NonNull FrameLayout gameContainers, @NonNull FrameLayout gameFrame,
            @NonNull LinearLayout gamePriceController, @NonNull ImageView ivEmotion,
            @NonNull ImageView ivGames, @NonNull ImageView ivGift, @NonNull ImageView ivHeart,
            @NonNull ImageView ivMic, @NonNull ImageView ivMusicPlayer,
            @NonNull ShapeableImageView ivRoom, @NonNull ImageView ivRoomBk,
            @NonNull ImageView ivRoomBkGif, @NonNull ImageView ivRoomMore,
            @NonNull ImageView ivRoomType, @NonNull ImageView ivSettings,
            @NonNull BigGiftFrameLayoutBinding layBigGidt, @NonNull LinearLayout linearChat,
            @NonNull ImageView openOverlay, @NonNull CardView overlayFrame,
            @NonNull ProgressBar progressBarHeart, @NonNull RecyclerView recyclerGifts,
            @NonNull RecyclerView recyclerViewChat, @NonNull TextView reportRoom,
            @NonNull CircularTimerView sendRepeat, @NonNull FragmentContainerView singleGiftContainer,
            @NonNull SVGAImageView svgaPlayerNow, @NonNull TextView tvCloseDisco,
            @NonNull ImageView tvMessages, @NonNull TextView tvNumberParticipants,
            @NonNull TextView tvRoomCub, @NonNull TextView tvRoomName,
            @NonNull TextView tvRoomUid, @NonNull TextView tvWriteMessage,
            @NonNull ShapeableImageView user1Image, @NonNull ShapeableImageView user2Image,
            @NonNull ShapeableImageView user3Image, @NonNull TextView userGlobalPrizeImage,
            @NonNull RecyclerView userGlobalPrizeImageContianer,
            @NonNull RelativeLayout userPrizeImage, @NonNull TextView userPrizeText,
            @NonNull TextView userPrizeText2, @NonNull ViewPager2 viewPager2,
            @NonNull View viewRoomTitle, @NonNull AdvancedWebView webView) {
        // Plain reference assignments. No view is inspected, detached or altered while the binding
        // is built.
        this.rootView = rootView;
        this.GAmePrice = GAmePrice;
        this.GiftTestContainer = GiftTestContainer;
        this.GiftTestPosition = GiftTestPosition;
        this.bannerGift = bannerGift;
        this.closeWebVIew = closeWebVIew;
        this.comboPrizeSvga = comboPrizeSvga;
        this.constraint = constraint;
        this.desco = desco;
        this.dots = dots;
        this.enteringBennerLayout = enteringBennerLayout;
        this.fabScrollChat = fabScrollChat;
        this.frameChairs = frameChairs;
        this.frameContainerHearts = frameContainerHearts;
        this.frameContainerSvga = frameContainerSvga;
        this.frameContainerSvgaEn = frameContainerSvgaEn;
        this.frameHear = frameHear;
        this.gameBanner = gameBanner;
        this.gameContainer = gameContainer;
        this.gameContainers = gameContainers;
        this.gameFrame = gameFrame;
        this.gamePriceController = gamePriceController;
        this.ivEmotion = ivEmotion;
        this.ivGames = ivGames;
        this.ivGift = ivGift;
        this.ivHeart = ivHeart;
        this.ivMic = ivMic;
        this.ivMusicPlayer = ivMusicPlayer;
        this.ivRoom = ivRoom;
        this.ivRoomBk = ivRoomBk;
        this.ivRoomBkGif = ivRoomBkGif;
        this.ivRoomMore = ivRoomMore;
        this.ivRoomType = ivRoomType;
        this.ivSettings = ivSettings;
        this.layBigGidt = layBigGidt;
        this.linearChat = linearChat;
        this.openOverlay = openOverlay;
        this.overlayFrame = overlayFrame;
        this.progressBarHeart = progressBarHeart;
        this.recyclerGifts = recyclerGifts;
        this.recyclerViewChat = recyclerViewChat;
        this.reportRoom = reportRoom;
        this.sendRepeat = sendRepeat;
        this.singleGiftContainer = singleGiftContainer;
        this.svgaPlayerNow = svgaPlayerNow;
        this.tvCloseDisco = tvCloseDisco;
        this.tvMessages = tvMessages;
        this.tvNumberParticipants = tvNumberParticipants;
        this.tvRoomCub = tvRoomCub;
        this.tvRoomName = tvRoomName;
        this.tvRoomUid = tvRoomUid;
        this.tvWriteMessage = tvWriteMessage;
        this.user1Image = user1Image;
        this.user2Image = user2Image;
        this.user3Image = user3Image;
        this.userGlobalPrizeImage = userGlobalPrizeImage;
        this.userGlobalPrizeImageContianer = userGlobalPrizeImageContianer;
        this.userPrizeImage = userPrizeImage;
        this.userPrizeText = userPrizeText;
        this.userPrizeText2 = userPrizeText2;
        this.viewPager2 = viewPager2;
        this.viewRoomTitle = viewRoomTitle;
        this.webView = webView;
    }

    /**
     * Returns the same root object that bind received, typed as CoordinatorLayout instead of
     * ViewBinding's View. Callers can therefore use it as that class without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. The inflater then has no parent from which to
     * create layout params for the root, so its layout_ attributes take effect only once a
     * container adds it.
     */
    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If a parent is given, it is used to
     * create layout params for the inflated root.
     */
    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false in this call so that inflate returns the layout's own root
        // rather than parent. Attaching by hand afterwards still lets bind receive the correct
        // view.
        View root = inflater.inflate(R.layout.activity_room, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree that holds these ids, not only one built by inflate. Lookups run top
     * to bottom and stop at the first missing id, so later ids are never checked in that call. For
     * example, with both iv_gift and webView absent, the message names only iv_gift.
     */
    @NonNull
    public static ActivityRoomBinding bind(@NonNull View rootView) {
        // A single id variable is reassigned before each lookup. The failure branch therefore
        // always reads the id of the lookup that just ran.
        int id;
        // GAmePrice
        id = R.id.GAmePrice;
        // findChildViewById searches the children of rootView and their descendants and returns
        // null when there is no match. The cast to the declared type happens at this assignment,
        // so a view of another class throws ClassCastException rather than reaching the null
        // check.
        TextView GAmePrice = ViewBindings.findChildViewById(rootView, id);
        if (GAmePrice == null) {
            // The resource name, for example "com.midavo.voicechat:id/GAmePrice", goes into the
            // message so a crash log shows which layout entry is absent, not just a numeric id.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // GiftTestContainer
        id = R.id.GiftTestContainer;
        // Same pattern as above: look up the view, then fail fast with the resource name if it is
        // absent.
        FrameLayout GiftTestContainer = ViewBindings.findChildViewById(rootView, id);
        if (GiftTestContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // GiftTestPosition
        id = R.id.GiftTestPosition;
        // Because the local is typed View, no cast can fail for this id; only the view's absence
        // can stop bind here.
        View GiftTestPosition = ViewBindings.findChildViewById(rootView, id);
        if (GiftTestPosition == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // banner_gift (included layout)
        id = R.id.banner_gift;
        // The include's id is first looked up as a plain View. That lets the null check cover the
        // include as a whole before its nested binding is created.
        View bannerGiftView = ViewBindings.findChildViewById(rootView, id);
        if (bannerGiftView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The nested bind resolves the included layout's own children from this view. If one of
        // them is absent it can throw, and that aborts this outer bind as well.
        LayoutBannerGiftBinding bannerGift = LayoutBannerGiftBinding.bind(bannerGiftView);

        // simple views
        id = R.id.close_webVIew;
        // Marking these locals final changes nothing at runtime, since every local in this method
        // is assigned exactly once either way.
        final ImageView closeWebVIew = ViewBindings.findChildViewById(rootView, id);
        if (closeWebVIew == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.comboPrizeSvga;
        // Third-party view classes are treated like any other view here. The lookup checks only
        // that the view is present and that its class matches.
        final SVGAImageView comboPrizeSvga = ViewBindings.findChildViewById(rootView, id);
        if (comboPrizeSvga == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.constraint;
        final ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
        if (constraint == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.desco;
        final GifImageView desco = ViewBindings.findChildViewById(rootView, id);
        if (desco == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.dots;
        // The DotsIndicator is only captured here. Pairing it with viewPager2 or any other pager
        // is left to the caller.
        final DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
        if (dots == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // entering_benner_layout (included)
        id = R.id.entering_benner_layout;
        // Same two-step handling as banner_gift: check that the include's root is present, then
        // wrap it in its own binding.
        View enteringBennerView = ViewBindings.findChildViewById(rootView, id);
        if (enteringBennerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LayoutEnteringBannerBinding enteringBennerLayout = LayoutEnteringBannerBinding.bind(enteringBennerView);

        id = R.id.fab_scroll_chat;
        final FloatingActionButton fabScrollChat = ViewBindings.findChildViewById(rootView, id);
        if (fabScrollChat == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.frame_chairs;
        // Finding a FragmentContainerView by id here is independent of the FragmentManager.
        // Fragments added to it later do not change this reference.
        final FragmentContainerView frameChairs = ViewBindings.findChildViewById(rootView, id);
        if (frameChairs == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.frame_container_hearts;
        final FragmentContainerView frameContainerHearts = ViewBindings.findChildViewById(rootView, id);
        if (frameContainerHearts == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.frame_container_svga;
        final FragmentContainerView frameContainerSvga = ViewBindings.findChildViewById(rootView, id);
        if (frameContainerSvga == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // frame_container_svgaEn is a separate id from frame_container_svga, and both are
        // required. The layout must contain the two of them.
        id = R.id.frame_container_svgaEn;
        final FragmentContainerView frameContainerSvgaEn = ViewBindings.findChildViewById(rootView, id);
        if (frameContainerSvgaEn == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.frame_hear;
        final FrameLayout frameHear = ViewBindings.findChildViewById(rootView, id);
        if (frameHear == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // game_banner include
        id = R.id.game_banner;
        // The game_banner include is checked for presence before its binding is built on the next
        // step.
        View gameBannerView = ViewBindings.findChildViewById(rootView, id);
        if (gameBannerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LayoutGameBannerBinding gameBanner = LayoutGameBannerBinding.bind(gameBannerView);

        // Must be a FragmentContainerView. game_containers, bound next, must instead be a
        // FrameLayout, so the two ids cannot be swapped in the layout.
        id = R.id.game_container;
        final FragmentContainerView gameContainer = ViewBindings.findChildViewById(rootView, id);
        if (gameContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.game_containers;
        final FrameLayout gameContainers = ViewBindings.findChildViewById(rootView, id);
        if (gameContainers == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // gameFrame uses camelCase in its resource id, unlike most ids in this method. The R.id
        // name must match the layout exactly.
        id = R.id.gameFrame;
        final FrameLayout gameFrame = ViewBindings.findChildViewById(rootView, id);
        if (gameFrame == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.gamePriceController;
        final LinearLayout gamePriceController = ViewBindings.findChildViewById(rootView, id);
        if (gamePriceController == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_emotion;
        final ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
        if (ivEmotion == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_games;
        final ImageView ivGames = ViewBindings.findChildViewById(rootView, id);
        if (ivGames == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_gift;
        final ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
        if (ivGift == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_heart;
        final ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
        if (ivHeart == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The resource id ends with an underscore, while the field is named ivMic. A layout entry
        // named iv_mic without the underscore would not satisfy this lookup.
        id = R.id.iv_mic_;
        final ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
        if (ivMic == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_music_player;
        final ImageView ivMusicPlayer = ViewBindings.findChildViewById(rootView, id);
        if (ivMusicPlayer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_room;
        // The cast target is ShapeableImageView. A plain ImageView at iv_room would throw here
        // before the null check.
        final ShapeableImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
        if (ivRoom == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_room_bk;
        final ImageView ivRoomBk = ViewBindings.findChildViewById(rootView, id);
        if (ivRoomBk == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_room_bk_gif;
        // Accepts any ImageView. Its class is checked less strictly than desco's.
        final ImageView ivRoomBkGif = ViewBindings.findChildViewById(rootView, id);
        if (ivRoomBkGif == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_room_more;
        final ImageView ivRoomMore = ViewBindings.findChildViewById(rootView, id);
        if (ivRoomMore == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_room_type;
        final ImageView ivRoomType = ViewBindings.findChildViewById(rootView, id);
        if (ivRoomType == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.iv_settings;
        final ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
        if (ivSettings == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // layBigGidt included
        id = R.id.layBigGidt;
        // The layBigGidt include is handled like the other three includes: presence first, then
        // its own binding.
        View layBigGidtView = ViewBindings.findChildViewById(rootView, id);
        if (layBigGidtView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The nested binding is created here, in the middle of the lookups. Any exception it
        // throws stops bind before the remaining ids are checked.
        BigGiftFrameLayoutBinding layBigGidt = BigGiftFrameLayoutBinding.bind(layBigGidtView);

        id = R.id.linear_chat;
        final LinearLayout linearChat = ViewBindings.findChildViewById(rootView, id);
        if (linearChat == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.openOverlay;
        final ImageView openOverlay = ViewBindings.findChildViewById(rootView, id);
        if (openOverlay == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.overlay_frame;
        // A CardView from AndroidX. The layout must use that class or a subclass of it at
        // overlay_frame.
        final CardView overlayFrame = ViewBindings.findChildViewById(rootView, id);
        if (overlayFrame == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.progress_bar_heart;
        final ProgressBar progressBarHeart = ViewBindings.findChildViewById(rootView, id);
        if (progressBarHeart == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.recycler_gifts;
        final RecyclerView recyclerGifts = ViewBindings.findChildViewById(rootView, id);
        if (recyclerGifts == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The resource id mixes camelCase and an underscore. The field name drops the underscore,
        // but the lookup uses the id as written.
        id = R.id.recyclerView_chat;
        final RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewChat == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.report_room;
        final TextView reportRoom = ViewBindings.findChildViewById(rootView, id);
        if (reportRoom == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.sendRepeat;
        // CircularTimerView is cast like any other view. Its timer state is left untouched by
        // binding.
        final CircularTimerView sendRepeat = ViewBindings.findChildViewById(rootView, id);
        if (sendRepeat == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.singleGiftContainer;
        final FragmentContainerView singleGiftContainer = ViewBindings.findChildViewById(rootView, id);
        if (singleGiftContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.svga_player_now;
        final SVGAImageView svgaPlayerNow = ViewBindings.findChildViewById(rootView, id);
        if (svgaPlayerNow == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tv_close_disco;
        final TextView tvCloseDisco = ViewBindings.findChildViewById(rootView, id);
        if (tvCloseDisco == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tv_messages;
        // The layout entry for tv_messages must be an ImageView; a TextView there fails the cast.
        final ImageView tvMessages = ViewBindings.findChildViewById(rootView, id);
        if (tvMessages == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tv_number_participants;
        final TextView tvNumberParticipants = ViewBindings.findChildViewById(rootView, id);
        if (tvNumberParticipants == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tv_room_cub;
        final TextView tvRoomCub = ViewBindings.findChildViewById(rootView, id);
        if (tvRoomCub == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tv_room_name;
        final TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
        if (tvRoomName == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tv_room_uid;
        final TextView tvRoomUid = ViewBindings.findChildViewById(rootView, id);
        if (tvRoomUid == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tv_write_message;
        final TextView tvWriteMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvWriteMessage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.user1_image;
        // The three user image slots are looked up one after another. A layout missing only the
        // second one fails at user2_image even though user1_image was found.
        final ShapeableImageView user1Image = ViewBindings.findChildViewById(rootView, id);
        if (user1Image == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.user2_image;
        final ShapeableImageView user2Image = ViewBindings.findChildViewById(rootView, id);
        if (user2Image == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.user3_image;
        final ShapeableImageView user3Image = ViewBindings.findChildViewById(rootView, id);
        if (user3Image == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.userGlobalPrizeImage;
        // Cast to TextView. The layout must use a TextView, or a subclass of it, at this id.
        final TextView userGlobalPrizeImage = ViewBindings.findChildViewById(rootView, id);
        if (userGlobalPrizeImage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.userGlobalPrizeImageContianer;
        // The id is spelled Contianer. Correcting the spelling in the layout alone would break
        // this lookup.
        final RecyclerView userGlobalPrizeImageContianer = ViewBindings.findChildViewById(rootView, id);
        if (userGlobalPrizeImageContianer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.userPrizeImage;
        final RelativeLayout userPrizeImage = ViewBindings.findChildViewById(rootView, id);
        if (userPrizeImage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.userPrizeText;
        final TextView userPrizeText = ViewBindings.findChildViewById(rootView, id);
        if (userPrizeText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.userPrizeText2;
        final TextView userPrizeText2 = ViewBindings.findChildViewById(rootView, id);
        if (userPrizeText2 == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.viewPager2;
        // ViewPager2 is captured without an adapter. Page content is configured outside this
        // class.
        final ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
        if (viewPager2 == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.view_room_title;
        final View viewRoomTitle = ViewBindings.findChildViewById(rootView, id);
        if (viewRoomTitle == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.webView;
        // This is the last lookup. Only after it succeeds is anything constructed, so a failed
        // bind never produces a partly filled binding.
        final AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast on rootView is the final check, so a root of any other class passes every
        // lookup and then throws ClassCastException here. The arguments are positional and many
        // share a type, so reordering them would still compile while putting views into the wrong
        // fields.
        return new ActivityRoomBinding((CoordinatorLayout) rootView,
                GAmePrice, GiftTestContainer, GiftTestPosition,
                bannerGift, closeWebVIew, comboPrizeSvga,
                constraint, desco, dots,
                enteringBennerLayout, fabScrollChat, frameChairs,
                frameContainerHearts, frameContainerSvga, frameContainerSvgaEn,
                frameHear, gameBanner, gameContainer,
                gameContainers, gameFrame, gamePriceController,
                ivEmotion, ivGames, ivGift,
                ivHeart, ivMic, ivMusicPlayer,
                ivRoom, ivRoomBk, ivRoomBkGif,
                ivRoomMore, ivRoomType, ivSettings,
                layBigGidt, linearChat, openOverlay,
                overlayFrame, progressBarHeart, recyclerGifts,
                recyclerViewChat, reportRoom, sendRepeat,
                singleGiftContainer, svgaPlayerNow, tvCloseDisco,
                tvMessages, tvNumberParticipants, tvRoomCub,
                tvRoomName, tvRoomUid, tvWriteMessage,
                user1Image, user2Image, user3Image,
                userGlobalPrizeImage, userGlobalPrizeImageContianer,
                userPrizeImage, userPrizeText, userPrizeText2,
                viewPager2, viewRoomTitle, webView);
    }
}
