/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method names a path relative
 * to the client's base URL, and Retrofit builds the request from the annotated parameters and
 * converts the reply into the declared response type. Every method except login and socialLogin
 * sends the Authorization header through the AUTH constant. Calls must run in a coroutine, and a
 * network failure is thrown from the call as an IOException, alongside the HTTP errors. Most
 * writes reply with a plain MessageResponse, while reads return typed responses, many of them
 * paged through a page query parameter.
 */
package com.midavo.voicechat.network.api

import com.midavo.voicechat.network.data.BackgroundCollectionResponse
import com.midavo.voicechat.network.data.BannerResponse
import com.midavo.voicechat.network.data.BlacklistResponse
import com.midavo.voicechat.network.data.CommentsResponse
import com.midavo.voicechat.network.data.CountryResponse
import com.midavo.voicechat.network.data.CreateGroupResponse
import com.midavo.voicechat.network.data.CurrencyOffersResponse
import com.midavo.voicechat.network.data.DecorationsResponse
import com.midavo.voicechat.network.data.FollowersResponse
import com.midavo.voicechat.network.data.GroupDetailsItem
import com.midavo.voicechat.network.data.GroupMembersResponse
import com.midavo.voicechat.network.data.GroupRoomsResponse
import com.midavo.voicechat.network.data.JoinRoomResponse
import com.midavo.voicechat.network.data.KeysCredentialResponse
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.network.data.MyRoomDataResponse
import com.midavo.voicechat.network.data.NewConversationResponse
import com.midavo.voicechat.network.data.NewRoomResponse
import com.midavo.voicechat.network.data.NotificationsResponse
import com.midavo.voicechat.network.data.PostsResponse
import com.midavo.voicechat.network.data.ReturnedDecorationResponse
import com.midavo.voicechat.network.data.RoomsResponse
import com.midavo.voicechat.network.data.SearchAllResponse
import com.midavo.voicechat.network.data.SendImageResponse
import com.midavo.voicechat.network.data.SenderData
import com.midavo.voicechat.network.data.SubjectsResponse
import com.midavo.voicechat.network.data.ThemesResponse
import com.midavo.voicechat.network.data.TopPersonsResponse
import com.midavo.voicechat.network.data.TrendingPersonResponse
import com.midavo.voicechat.network.data.UserByIDResponse
import com.midavo.voicechat.network.data.UserCPdata
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.network.data.UserStatsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The header name every authenticated method uses, so changing it here changes the header of all
 * of them at once.
 */
private const val AUTH = "Authorization"

/**
 * The app's REST endpoints (README, "REST paths"). token is the stored "Bearer …" value. Reads are
 * GETs with query parameters, changes are form POSTs, uploads are multipart POSTs; null values are
 * left out. A reply other than 2xx throws retrofit2.HttpException.
 */
interface ApiServices {

    // Sign-in and session

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("device_token") deviceToken: String?,
        @Field("device_id") deviceId: String?,
        @Field("ip") ip: String?,
        @Field("phone") phone: String? = null,
        @Field("display_name") displayName: String? = null
    ): UserLoginResponse

    /**
     * Sign-in through an external provider: provider names it and providerId is the account's id
     * there; email, name, image and the three device fields are all optional.
     */
    @FormUrlEncoded
    @POST("auth/social")
    suspend fun socialLogin(
        @Field("provider") provider: String,
        @Field("provider_id") providerId: String,
        @Field("email") email: String?,
        @Field("name") name: String?,
        @Field("image") image: String?,
        @Field("device_token") deviceToken: String?,
        @Field("device_id") deviceId: String?,
        @Field("ip") ip: String?
    ): UserLoginResponse

    /**
     * Takes only the token and returns a bare MessageResponse with no typed data.
     */
    @GET("auth/status")
    suspend fun checkCurrentStatus(@Header(AUTH) token: String): MessageResponse

    /**
     * Nothing but the token is sent; the credentials come back as a KeysCredentialResponse.
     */
    @GET("auth/chat-credential")
    suspend fun getChatCredential(@Header(AUTH) token: String): KeysCredentialResponse

    /**
     * The reply is parsed as TrendingPersonResponse, so changing that class also changes how this
     * reply is read.
     */
    @GET("splash")
    suspend fun getSplashImage(@Header(AUTH) token: String): TrendingPersonResponse

    // Rooms

    @GET("rooms/show")
    suspend fun getRoom(@Header(AUTH) token: String, @Query("uid") id: String): NewRoomResponse

    /**
     * Sent as a form with uid and an optional password; the reply carries only a message and no
     * room data.
     */
    @FormUrlEncoded
    @POST("rooms/can-join")
    suspend fun canJoinRoom(
        @Header(AUTH) token: String,
        @Field("uid") id: String,
        @Field("password") password: String?
    ): MessageResponse

    /**
     * Joins by room uid with mic, speaker, chat and notify sent as integer form fields; unlike
     * canJoinRoom, the reply is a typed JoinRoomResponse.
     */
    @FormUrlEncoded
    @POST("rooms/join")
    suspend fun joinToRoom(
        @Header(AUTH) token: String,
        @Field("uid") uid: String,
        @Field("mic") mic: Int,
        @Field("speaker") speaker: Int,
        @Field("chat") chat: Int,
        @Field("notify") notify: Int
    ): JoinRoomResponse

    /**
     * Paged room list where page, collection and type are all required, unlike getGamesRooms,
     * where collection may be left out.
     */
    @GET("rooms")
    suspend fun getRooms(
        @Header(AUTH) token: String,
        @Query("page") page: Int,
        @Query("collection") collection: String,
        @Query("type") type: String
    ): RoomsResponse

    /**
     * Same query shape as getRooms, but collection defaults to null and is then dropped from the
     * URL.
     */
    @GET("rooms/games")
    suspend fun getGamesRooms(
        @Header(AUTH) token: String,
        @Query("page") page: Int,
        @Query("collection") collection: String? = null,
        @Query("type") type: String
    ): RoomsResponse

    /**
     * Paged rooms of one subject; subject_id is passed as a String here, while addRoom takes the
     * subject id as an Int.
     */
    @GET("rooms/subject")
    suspend fun getRoomsBySubjects(
        @Header(AUTH) token: String,
        @Query("page") page: Int,
        @Query("collection") collection: String,
        @Query("subject_id") subject_id: String
    ): RoomsResponse

    /**
     * Paged rooms of one country, selected by country_id as a String and without a collection
     * filter.
     */
    @GET("rooms/country")
    suspend fun getRoomsByCountry(
        @Header(AUTH) token: String,
        @Query("page") page: Int,
        @Query("country_id") country_id: String
    ): RoomsResponse

    /**
     * Paged list of fixed rooms, with page as the only filter.
     */
    @GET("rooms/fixed")
    suspend fun getFixedRooms(@Header(AUTH) token: String, @Query("page") page: Int): RoomsResponse

    /**
     * BannerResponse is also the reply type of getRoomSlider and getGames, so all three change
     * together.
     */
    @GET("banners")
    suspend fun getBanners(@Header(AUTH) token: String): BannerResponse

    /**
     * Same BannerResponse shape as getBanners, read from a separate path.
     */
    @GET("banners/room")
    suspend fun getRoomSlider(@Header(AUTH) token: String): BannerResponse

    /**
     * Paged games list, parsed into the same BannerResponse as the banner calls.
     */
    @GET("games")
    suspend fun getGames(@Header(AUTH) token: String, @Query("page") page: Int): BannerResponse

    /**
     * Returns SenderData itself rather than a wrapper response.
     */
    @GET("trending/stats")
    suspend fun trendingStats(@Header(AUTH) token: String): SenderData

    /**
     * Unpaged country list; only the token is sent.
     */
    @GET("countries")
    suspend fun getCountries(@Header(AUTH) token: String): CountryResponse

    /**
     * Unpaged subjects of the given type.
     */
    @GET("subjects")
    suspend fun getSubjects(@Header(AUTH) token: String, @Query("type") type: String): SubjectsResponse

    /**
     * Creates a room from name, description and subjectId; unlike updateRoom every field is
     * required, and the reply is a NewRoomResponse, as with getRoom.
     */
    @FormUrlEncoded
    @POST("rooms/create")
    suspend fun addRoom(
        @Header(AUTH) token: String,
        @Field("name") name: String,
        @Field("description") desc: String,
        @Field("subject_id") subjectId: Int
    ): NewRoomResponse

    /**
     * The ranking is chosen by three required query strings, type, currency and period, with no
     * paging.
     */
    @GET("rankings")
    suspend fun getTrendingPersons(
        @Header(AUTH) token: String,
        @Query("type") type: String,
        @Query("currency") currency: String,
        @Query("period") period: String
    ): TopPersonsResponse

    /** The top senders of a room, or of one chair of it when chair is given. */
    @GET("rooms/contributors")
    suspend fun getTrendingRoom(
        @Header(AUTH) token: String,
        @Query("uid") roomUid: String,
        @Query("chair") chair: Int?
    ): TopPersonsResponse

    /**
     * Free-text search narrowed by type; all results come back in one SearchAllResponse, without
     * paging.
     */
    @GET("search")
    suspend fun search(
        @Header(AUTH) token: String,
        @Query("query") query: String,
        @Query("type") type: String
    ): SearchAllResponse

    // Room settings

    @GET("themes")
    suspend fun getThemes(@Header(AUTH) token: String): ThemesResponse

    /**
     * Background collections, parsed as BackgroundCollectionResponse rather than the
     * ThemesResponse that getThemes returns.
     */
    @GET("themes/collections")
    suspend fun getAllBkThemes(@Header(AUTH) token: String): BackgroundCollectionResponse

    /**
     * Updates many room settings in one form; every field is nullable and the last three default
     * to null, so a caller can send only the settings that change. isRoulette, isLocked and the
     * two permission fields are integers, not booleans.
     */
    @FormUrlEncoded
    @POST("rooms/update")
    suspend fun updateRoom(
        @Header(AUTH) token: String,
        @Field("uid") roomId: String?,
        @Field("name") roomName: String?,
        @Field("proverb") proverb: String?,
        @Field("file") file: String?,
        @Field("is_roulette") isRoulette: Int?,
        @Field("is_locked") isLocked: Int?,
        @Field("can_users_send_image") canUsersSendImage: Int?,
        @Field("can_users_send_text") canUsersSendText: Int?,
        @Field("interval") interval: Int?,
        @Field("chair_theme_id") chairThemeId: Int? = null,
        @Field("type") type: String? = null,
        @Field("subject_id") subjectId: Int? = null
    ): MessageResponse

    /**
     * Single-field update of the room name; both values are required.
     */
    @FormUrlEncoded
    @POST("rooms/name")
    suspend fun updateRoomName(
        @Header(AUTH) token: String,
        @Field("uid") roomId: String,
        @Field("name") name: String
    ): MessageResponse

    /**
     * The Kotlin parameter is called name, but it fills the description form field.
     */
    @FormUrlEncoded
    @POST("rooms/description")
    suspend fun updateRoomDescription(
        @Header(AUTH) token: String,
        @Field("uid") id: String,
        @Field("description") name: String
    ): MessageResponse

    /**
     * Sends the password together with isLocked; the password is required, while uid and isLocked
     * are nullable.
     */
    @FormUrlEncoded
    @POST("rooms/password")
    suspend fun updateRoomPassword(
        @Header(AUTH) token: String,
        @Field("uid") roomId: String?,
        @Field("is_locked") isLocked: Int?,
        @Field("password") password: String
    ): MessageResponse

    /**
     * messagingActive is a required integer sent as messaging_active for the room with this uid.
     */
    @FormUrlEncoded
    @POST("rooms/messaging")
    suspend fun updateRoomMessagingStatus(
        @Header(AUTH) token: String,
        @Field("uid") roomId: String?,
        @Field("messaging_active") messagingActive: Int
    ): MessageResponse

    /**
     * Multipart upload: uid goes in the URL query and the image is a prepared MultipartBody.Part;
     * a null part adds nothing to the body.
     */
    @Multipart
    @POST("rooms/image")
    suspend fun updateRoomImage(
        @Header(AUTH) token: String,
        @Query("uid") uid: String?,
        @Part image: MultipartBody.Part?
    ): MessageResponse

    /**
     * isOpen is a nullable integer flag for the room's karizma setting, sent with the room uid.
     */
    @FormUrlEncoded
    @POST("rooms/karizma")
    suspend fun updateRoomKarizma(
        @Header(AUTH) token: String,
        @Field("uid") uid: String?,
        @Field("is_open") isOpen: Int?
    ): MessageResponse

    /**
     * Chooses the room's theme by id; both the uid and the theme id are nullable.
     */
    @FormUrlEncoded
    @POST("rooms/theme")
    suspend fun updateTheme(
        @Header(AUTH) token: String,
        @Field("uid") uid: String?,
        @Field("theme_id") themeID: Int?
    ): MessageResponse

    /**
     * Changes the room type; type is required, while uid may be null.
     */
    @FormUrlEncoded
    @POST("rooms/type")
    suspend fun updateRoomType(
        @Header(AUTH) token: String,
        @Field("uid") uid: String?,
        @Field("type") type: String
    ): MessageResponse

    /**
     * Sets the room's game price as a required integer for the room with this uid.
     */
    @FormUrlEncoded
    @POST("rooms/game-price")
    suspend fun updateRoomPriceGame(
        @Header(AUTH) token: String,
        @Field("uid") uid: String,
        @Field("price") price: Int
    ): MessageResponse

    /**
     * Paged supervisor list of a room; the reply reuses FollowersResponse, the same shape as the
     * follower lists.
     */
    @GET("rooms/supervisors")
    suspend fun getRoomSuperVisors(
        @Header(AUTH) token: String,
        @Query("uid") roomUid: String,
        @Query("page") page: Int
    ): FollowersResponse

    /**
     * Adds the user with this id as a supervisor of the room named by roomUid.
     */
    @FormUrlEncoded
    @POST("rooms/supervisors/add")
    suspend fun addRoomSuperVisor(
        @Header(AUTH) token: String,
        @Field("uid") roomUid: String,
        @Field("user_id") id: Int
    ): MessageResponse

    /**
     * Removes a supervisor by user id, with the same fields as addRoomSuperVisor.
     */
    @FormUrlEncoded
    @POST("rooms/supervisors/delete")
    suspend fun deleteRoomSuperVisor(
        @Header(AUTH) token: String,
        @Field("uid") roomUid: String,
        @Field("user_id") superVisorId: Int
    ): MessageResponse

    /**
     * Paged room blacklist, parsed into the same BlacklistResponse as getUserBlackList.
     */
    @GET("rooms/blacklist")
    suspend fun getRoomBlackList(
        @Header(AUTH) token: String,
        @Query("uid") roomUid: String,
        @Query("page") page: Int
    ): BlacklistResponse

    /** Bans the user from the room, or lifts the ban when there is one. */
    @FormUrlEncoded
    @POST("rooms/blacklist")
    suspend fun addUserToBlackList(
        @Header(AUTH) token: String,
        @Field("uid") roomUid: String,
        @Field("user_id") user: Int
    ): MessageResponse

    // Users

    @GET("users/me")
    suspend fun getMyProfile(@Header(AUTH) token: String, @Query("id") id: Int): UserLoginResponse

    /**
     * Every profile field defaults to null, so a call can name just the fields it changes; the
     * reply is parsed as UserLoginResponse, the same type as sign-in.
     */
    @FormUrlEncoded
    @POST("users/me")
    suspend fun updateProfile(
        @Header(AUTH) token: String,
        @Field("name") name: String? = null,
        @Field("about") about: String? = null,
        @Field("phone") phone: String? = null,
        @Field("date_of_birth") dateOfBirth: String? = null
    ): UserLoginResponse

    /**
     * Another user's profile by numeric id, returned as UserByIDResponse, while getMyProfile
     * returns UserLoginResponse.
     */
    @GET("users/show")
    suspend fun getUserByID(@Header(AUTH) token: String, @Query("id") id: Int): UserByIDResponse

    /**
     * Stats for the user with this id, in UserStatsResponse.
     */
    @GET("users/stats")
    suspend fun getUserStats(@Header(AUTH) token: String, @Query("id") id: Int): UserStatsResponse

    /**
     * Room data for the user with this id, in MyRoomDataResponse.
     */
    @GET("users/room")
    suspend fun getMyRoom(@Header(AUTH) token: String, @Query("id") id: Int): MyRoomDataResponse

    /**
     * Returns UserCPdata itself, not a wrapper, for the user with this id.
     */
    @GET("users/cp")
    suspend fun getCP(@Header(AUTH) token: String, @Query("id") id: Int): UserCPdata

    /**
     * Effect decorations of one user, parsed into the shared DecorationsResponse.
     */
    @GET("users/effect")
    suspend fun getUserEffect(@Header(AUTH) token: String, @Query("id") id: Int): DecorationsResponse

    /**
     * Paged decorations of a user, narrowed by type and collection; the id goes in the query as
     * user_id, not id.
     */
    @GET("users/decorations")
    suspend fun getUserDecorations(
        @Header(AUTH) token: String,
        @Query("user_id") userId: Int,
        @Query("type") type: String,
        @Query("collection") collection: String,
        @Query("page") page: Int
    ): DecorationsResponse

    /** Follows the user, or unfollows when already following. */
    @FormUrlEncoded
    @POST("users/follow")
    suspend fun deleteOrAddFollow(@Header(AUTH) token: String, @Field("id") id: Int): MessageResponse

    /**
     * Deletes the image with this id; only a message comes back.
     */
    @FormUrlEncoded
    @POST("users/images/delete")
    suspend fun deleteImage(@Header(AUTH) token: String, @Field("id") id: Int): MessageResponse

    /**
     * Paged followers of the user with this id; the four follow lists share this id-plus-page
     * shape and FollowersResponse.
     */
    @GET("users/followers")
    suspend fun usersFollowers(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    /**
     * Paged list of the users this user follows.
     */
    @GET("users/following")
    suspend fun usersFollowing(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    /**
     * Paged friends list of the user with this id.
     */
    @GET("users/friends")
    suspend fun usersFriends(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    /**
     * Paged follow requests of the user with this id, again as FollowersResponse.
     */
    @GET("users/follow-requests")
    suspend fun usersFollowersNotFollowing(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): FollowersResponse

    /**
     * Paged notifications of the user with this id, in NotificationsResponse.
     */
    @GET("users/notifications")
    suspend fun usersNotifications(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): NotificationsResponse

    /**
     * Paged list of the users this user has blocked.
     */
    @GET("users/blacklist")
    suspend fun getUserBlackList(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): BlacklistResponse

    /** Blocks the user, or unblocks when already blocked. */
    @FormUrlEncoded
    @POST("users/block")
    suspend fun blockUser(
        @Header(AUTH) token: String,
        @Field("id") id: Int,
        @Field("user_id") userId: Int
    ): MessageResponse

    // Chat

    @FormUrlEncoded
    @POST("conversations/start")
    suspend fun startConversation(@Header(AUTH) token: String, @Field("user_id") id: Int): NewConversationResponse

    /**
     * Takes the same three values as SocketEventsHelper.sendOneToOneMessage, which broadcasts them
     * to RoomService instead of posting them here.
     */
    @FormUrlEncoded
    @POST("conversations/messages")
    suspend fun sendMessage(
        @Header(AUTH) token: String,
        @Field("conversation") conversation: String,
        @Field("type") type: String,
        @Field("value") value: String
    ): MessageResponse

    /**
     * Image message: the conversation goes in the query string and the image as a multipart part;
     * the reply is a SendImageResponse, not a MessageResponse.
     */
    @Multipart
    @POST("conversations/images")
    suspend fun sendImage(
        @Header(AUTH) token: String,
        @Query("conversation") conversation: String,
        @Part image: MultipartBody.Part?
    ): SendImageResponse

    // Posts

    @GET("posts")
    suspend fun getPosts(
        @Header(AUTH) token: String,
        @Query("type") type: String,
        @Query("page") page: Int
    ): PostsResponse

    /**
     * Paged posts of one user; unlike getPosts, there is no type filter.
     */
    @GET("posts/user")
    suspend fun getPostsBy(
        @Header(AUTH) token: String,
        @Query("user_id") userId: Int,
        @Query("page") page: Int
    ): PostsResponse

    /** Likes the post, or takes the like back. */
    @FormUrlEncoded
    @POST("posts/favourite")
    suspend fun addPostFavourites(@Header(AUTH) token: String, @Field("id") id: Int): MessageResponse

    /**
     * Deletes the post with this id; only a message comes back.
     */
    @FormUrlEncoded
    @POST("posts/delete")
    suspend fun deletePost(@Header(AUTH) token: String, @Field("id") postId: Int): MessageResponse

    /**
     * Multipart post: content is a RequestBody part named content, and the image part is optional.
     */
    @Multipart
    @POST("posts/create")
    suspend fun addPost(
        @Header(AUTH) token: String,
        @Part("content") content: RequestBody,
        @Part image: MultipartBody.Part?
    ): MessageResponse

    /**
     * Paged comments of the post with this id.
     */
    @GET("posts/comments")
    suspend fun getPostComments(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): CommentsResponse

    /**
     * Adds a comment to the post with this id; body is the comment text, sent as a form field.
     */
    @FormUrlEncoded
    @POST("posts/comments")
    suspend fun addPostComment(@Header(AUTH) token: String, @Field("id") id: Int, @Field("body") body: String): MessageResponse

    // Store, gifts and decorations

    @GET("decorations")
    suspend fun getDecorations(
        @Header(AUTH) token: String,
        @Query("type") type: String,
        @Query("collection") collection: String,
        @Query("page") page: Int
    ): DecorationsResponse

    /**
     * Decorations of one category, unpaged and filtered by collection and type.
     */
    @GET("decorations/category")
    suspend fun getNewCategory(
        @Header(AUTH) token: String,
        @Query("collection") collection: String,
        @Query("type") type: String,
        @Query("category") category: String
    ): DecorationsResponse

    /**
     * Buys quantity units of the decoration with this id; the reply carries only a message.
     */
    @FormUrlEncoded
    @POST("decorations/buy")
    suspend fun buyDecoration(
        @Header(AUTH) token: String,
        @Field("id") id: Int,
        @Field("quantity") quantity: Int
    ): MessageResponse

    /**
     * page defaults to 1, so callers that don't pass a page get the first one; section is sent as
     * a String.
     */
    @GET("decorations/mine")
    suspend fun getMyDecorations(
        @Header(AUTH) token: String,
        @Query("user_id") uid: Int,
        @Query("type") type: String,
        @Query("section") sectionId: String,
        @Query("page") page: Int = 1
    ): DecorationsResponse

    /**
     * Wears the decoration with this id for userID; removeDefaultDecoration takes the same two
     * fields.
     */
    @FormUrlEncoded
    @POST("decorations/wear")
    suspend fun setDefaultDecoration(
        @Header(AUTH) token: String,
        @Field("user_id") userID: Int,
        @Field("id") id: Int
    ): MessageResponse

    /**
     * Takes off a worn decoration, with the same fields as setDefaultDecoration.
     */
    @FormUrlEncoded
    @POST("decorations/unwear")
    suspend fun removeDefaultDecoration(
        @Header(AUTH) token: String,
        @Field("user_id") userID: Int,
        @Field("id") id: Int
    ): MessageResponse

    /**
     * Asks whether the gift giftID may be sent for total; only a message comes back.
     */
    @FormUrlEncoded
    @POST("gifts/can-send")
    suspend fun canSendDecorations(
        @Header(AUTH) token: String,
        @Field("id") giftID: Int,
        @Field("total") total: Int
    ): MessageResponse

    /** Called on the socket server's host (RetrofitClient.retrofitServicesSocket). */
    @FormUrlEncoded
    @POST("gifts/send")
    suspend fun sendDecorations(
        @Header(AUTH) token: String,
        @Field("sender_id") id: Int,
        @Field("decoration_id") decoration_id: Int,
        @Field("user_ids[]") userIDs: ArrayList<Int>,
        @Field("room_id") roomId: Int?,
        @Field("quantity") quantity: Int
    ): MessageResponse

    /**
     * Returnable gift to several receivers: receiver_ids[] is repeated once for each id, and the
     * room is named by uid rather than by the numeric room_id that sendDecorations uses.
     */
    @FormUrlEncoded
    @POST("gifts/returnable/send")
    suspend fun sendReturnedGift(
        @Header(AUTH) token: String,
        @Field("decoration_id") decoration_id: Int,
        @Field("quantity") quantity: Int,
        @Field("room_uid") roomUid: String,
        @Field("receiver_ids[]") receiversIDs: ArrayList<Int>,
        @Field("user_id") userId: String
    ): ReturnedDecorationResponse

    // Wallet

    @GET("offers")
    suspend fun currencyOffers(
        @Header(AUTH) token: String,
        @Query("currency") currency: String,
        @Query("method") method: String? = null
    ): CurrencyOffersResponse

    /** Credits a store purchase; purchase is the store's receipt. */
    @FormUrlEncoded
    @POST("offers/buy")
    suspend fun buyCurrencyOffers(
        @Header(AUTH) token: String,
        @Field("item_id") itemId: String,
        @Field("purchase") purchase: String
    ): MessageResponse

    /** Credits a card payment; reference is the payment's transaction reference. */
    @FormUrlEncoded
    @POST("offers/buy-card")
    suspend fun buyCurrencyOfferByCard(
        @Header(AUTH) token: String,
        @Field("id") id: Int,
        @Field("reference") reference: String,
        @Field("method") method: String
    ): MessageResponse

    // Families

    @Multipart
    @POST("groups/create")
    suspend fun addGroup(
        @Header(AUTH) token: String,
        @Part("name") name: RequestBody,
        @Part("overview") overview: RequestBody,
        @Part("code") code: RequestBody,
        @Part image: MultipartBody.Part?
    ): CreateGroupResponse

    /**
     * Same parts as addGroup, plus the group id in the query; bearerToken fills the same
     * Authorization header as token elsewhere.
     */
    @Multipart
    @POST("groups/update")
    suspend fun updateGroup(
        @Header(AUTH) bearerToken: String,
        @Query("id") id: Int,
        @Part("name") name: RequestBody,
        @Part("overview") overview: RequestBody,
        @Part("code") code: RequestBody,
        @Part image: MultipartBody.Part?
    ): CreateGroupResponse

    /**
     * Returns GroupDetailsItem itself, not a wrapper, for the group with this id.
     */
    @GET("groups/show")
    suspend fun getGroup(@Header(AUTH) token: String, @Query("id") id: Int): GroupDetailsItem

    /**
     * Paged members of the group with this id.
     */
    @GET("groups/members")
    suspend fun getGroupMembers(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): GroupMembersResponse

    /**
     * Paged rooms of the group with this id.
     */
    @GET("groups/rooms")
    suspend fun getGroupRooms(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Query("page") page: Int
    ): GroupRoomsResponse

    /**
     * Join, leave and delete each send only the group id as a form field.
     */
    @FormUrlEncoded
    @POST("groups/join")
    suspend fun joinGroup(@Header(AUTH) token: String, @Field("id") id: Int): MessageResponse

    /**
     * Leaves the group with this id.
     */
    @FormUrlEncoded
    @POST("groups/leave")
    suspend fun leaveGroup(@Header(AUTH) token: String, @Field("id") id: Int): MessageResponse

    /**
     * Deletes the group with this id.
     */
    @FormUrlEncoded
    @POST("groups/delete")
    suspend fun deleteGroup(@Header(AUTH) token: String, @Field("id") id: Int): MessageResponse

    /**
     * Cover upload: the group id goes in the query and the image as an optional part.
     */
    @Multipart
    @POST("groups/cover")
    suspend fun updateGroupCover(
        @Header(AUTH) token: String,
        @Query("id") id: Int,
        @Part image: MultipartBody.Part?
    ): MessageResponse

    /**
     * Removes memberId from the group groupId; both go as form fields.
     */
    @FormUrlEncoded
    @POST("groups/members/delete")
    suspend fun deleteMemberFromGroup(
        @Header(AUTH) token: String,
        @Field("id") groupId: Int,
        @Field("member_id") memberId: Int
    ): MessageResponse

    /**
     * Changes the admin role of memberId in the group groupId, using the same fields as
     * deleteMemberFromGroup.
     */
    @FormUrlEncoded
    @POST("groups/admin")
    suspend fun updateGroupAdmin(
        @Header(AUTH) token: String,
        @Field("id") groupId: Int,
        @Field("member_id") memberId: Int
    ): MessageResponse

    /**
     * id is nullable, and a null id leaves the form without an id field.
     */
    @FormUrlEncoded
    @POST("groups/withdraw")
    suspend fun withdrawRevenues(@Header(AUTH) token: String, @Field("id") id: Int?): MessageResponse
}
