/*
 * End-to-end Robolectric tests that enter a numbered room as the signed-in user, work the room's
 * screens by clicking real views, and check both what the screens show and what the backend's
 * store holds. A single backend is started once for the class and shared by every test, so tests
 * seed what they need (bag contents, users, rooms, chairs) inside synchronized(server.store).
 * Other members join through member(), which yields an id and a client whose on and emit let a
 * test hear and send room events as that member. The app answers through the main looper and
 * background work, so nearly every check after a click is polled with waitUntil rather than
 * asserted at once.
 */
package com.midavo.voicechat.jobs

import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.idle
import com.midavo.voicechat.next
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.Owned
import com.midavo.voicechat.stubserver.Req
import com.midavo.voicechat.stubserver.routes
import com.midavo.voicechat.ui.activity.room.BottomSheetSendMessage
import com.midavo.voicechat.ui.activity.room.charge_gift.ChargeGiftBottomSheet
import com.midavo.voicechat.ui.activity.room.emotions.EmotionsBottomFragment
import com.midavo.voicechat.ui.activity.room.games.FragmentGames
import com.midavo.voicechat.ui.activity.room.gifts.FragmentSendGifts
import com.midavo.voicechat.ui.activity.room.more.FragmentRoomMore
import com.midavo.voicechat.ui.activity.room.pk_settings.PKGameBottomSheet
import com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom
import com.midavo.voicechat.ui.activity.room.sos_game.FragmentAcceptSosGame
import com.midavo.voicechat.ui.activity.room.sos_game.FragmentSosPlayer
import com.midavo.voicechat.ui.activity.room.sos_game.FragmentStartSosGame
import com.midavo.voicechat.ui.fragment.room_contributers.RoomContributersBottomSheet
import com.midavo.voicechat.ui.fragment.user_in_room.UserInRoomFragment
import com.midavo.voicechat.waitUntil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Life in a room: each job from the launcher, signed in through the screens, in the seeded room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RoomLifeJobsTest {
    companion object {
        /**
         * Started once for the class, so the store, its users and server.lobby carry from one test
         * to the next; a test that changes a shared field such as the lobby's name sets it back.
         */
        @BeforeClass @JvmStatic fun start() { server = startBackend() }
        @AfterClass @JvmStatic fun stop() = stopBackend(server)
    }

    /**
     * Runs after every test so the next one enters its room anew instead of inheriting this test's
     * screens.
     */
    @After fun leave() = leaveApp()

    @Test
    fun j22_aTextMessageReachesAnotherMember() {
        val room = enterRoom("7022")
        val (_, bob) = member("Bob")
        val got = mutableListOf<String>()
        // Bob's listener keeps the text of every message event he receives, so the wait below
        // proves the server relayed the message to another member, not just to the sender's own
        // list.
        bob.on("one-to-room:message-sent") { got += (it[0] as JSONObject).optString("text") }
        room.findViewById<View>(R.id.tv_write_message).performClick(); idle()
        val sheet = room.sheet<BottomSheetSendMessage>()
        sheet.findViewById<EditText>(R.id.edt_send).setText("Hello room")
        sheet.findViewById<View>(R.id.iv_send).performClick()
        // Two waits in order: first the relay to Bob, then the sender's own chat list showing the
        // same line.
        waitUntil { "Hello room" in got }
        waitUntil { "Hello room" in shownText(room.findViewById(R.id.recyclerView_chat)) }
        val lines = shownText(room.findViewById(R.id.recyclerView_chat)).lines()
        // The chat must hold Bob's join notice with his name, and no bare "joined the room" line
        // that lacks a name.
        assertTrue("Bob joined the room" in lines && "joined the room" !in lines)
        bob.close()
    }

    @Test
    fun j23_anEmotionPlaysOnOnesChair() {
        val room = enterRoom("7023")
        // The user takes chair 1 so that the emotion has a chair to play on.
        takeChair(room, 1)
        room.findViewById<View>(R.id.iv_emotion).performClick(); idle()
        val list = room.sheet<EmotionsBottomFragment>().findViewById<RecyclerView>(R.id.recyclerView_emotions)
        // Picks the emotion at adapter position 2, which needs at least three bound rows; the !!
        // throws if that row isn't laid out yet.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Chair views are found by their Int tag, here 1 for the chair just taken; the gif view
        // inside it is shown while the emotion plays.
        waitUntil { room.window.decorView.findViewWithTag<ViewGroup>(1).findViewById<View>(R.id.gif).isShown }
    }

    @Test
    fun j24_giftsFromTheStoreTheBagAndTheReturnables() {
        val room = enterRoom("7024")
        val (bobId, bob) = member("Bob")
        val gifts = mutableListOf<Int>()
        // Only messages that carry a decoration add to the list, so gifts records the ids of the
        // gifts that reached the room, in order.
        bob.on("one-to-room:message-sent") { (it[0] as JSONObject).optJSONObject("decoration")?.let { d -> gifts += d.getInt("id") } }
        // Bob takes chair 2; the app's chair list is zero-based, so the wait below reads index 1.
        bob.emit("one-to-room:fill-chair", JSONObject().put("room", server.lobby.uid).put("chair_number", 2))
        val me = server.store.user(myId)
        // Puts three of decoration 5 into the user's bag for the bag tab, under the store's lock.
        synchronized(server.store) { server.store.bag(myId)[5] = Owned(server.store.decos[5]!!).apply { quantity = 3 } }
        waitUntil { RoomService.chairsLiveData.value?.get(1)?.user_id == bobId.toString() }
        room.findViewById<View>(R.id.iv_gift).performClick(); idle()
        val sheet = room.sheet<FragmentSendGifts>()
        // The store tab is ready once it lists Rose and shows the starting balance of 10000.
        waitUntil { "Rose" in shownText(sheet) && "10000" in shownText(sheet) }
        tap(sheet, "Rose")
        // the harmless mistake: nobody chosen to receive it
        sheet.findViewById<View>(R.id.tv_send).performClick()
        // the message shows for about 2.5 s once the card has grown: the looper runs task by task until then
        val message = room.findViewById<TextView>(R.id.message)
        // Steps the main looper one task at a time and stops running tasks once the message has
        // text, so the check reads it while the card is still up; at most 500 tasks run.
        repeat(500) { if (message.text.isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals("Select who receives the gift", message.text)
        val members = sheet.findViewById<RecyclerView>(R.id.recyclerView_members)
        // Taps the avatar of the first member in the sheet's list to choose the receiver.
        members.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_user_image).performClick()
        sheet.findViewById<View>(R.id.tv_send).performClick()
        // The Rose send takes 10 diamonds: 10000 becomes 9990 in the store and on the sheet, and
        // Bob has seen gift id 1.
        waitUntil { me.diamonds == 9990 && "9990" in shownText(sheet) && gifts == listOf(1) }
        sheet.findViewById<View>(R.id.tv_bag).performClick()
        waitUntil { "Flag" in shownText(sheet) }
        tap(sheet, "Flag")
        sheet.findViewById<View>(R.id.tv_send).performClick()
        // A gift from the bag spends the bag, not diamonds: its quantity goes from 3 to 2 and gift
        // 5 follows gift 1.
        waitUntil { server.store.bags[myId]!![5]!!.quantity == 2 && gifts == listOf(1, 5) }
        assertEquals(9990, me.diamonds)
        // ten flags from a bag that holds two: refused, and nothing is bought
        fun count(id: Int) { sheet.findViewById<View>(R.id.tv_gifts_count).performClick(); shadowOf(room.application).latestPopupWindow.contentView.findViewById<View>(id).performClick() }
        count(R.id.tv_10)
        waitUntil { sheet.findViewById<View>(R.id.tv_send).isEnabled }
        sheet.findViewById<View>(R.id.tv_send).performClick()
        // idle() runs on each poll so that the refusal message gets its turn on the looper.
        waitUntil { idle(); room.findViewById<TextView>(R.id.message).text == "Your bag holds fewer of this gift" }
        // After the refusal, both the balance (9990) and the bag (2) are as before.
        assertEquals(listOf(9990, 2), listOf(me.diamonds, server.store.bags[myId]!![5]!!.quantity))
        // Sets the count back to one before the returnable tab, so the next send is a single gift.
        count(R.id.tv_1)
        sheet.findViewById<View>(R.id.tv_returnable).performClick()
        waitUntil { "Lucky box" in shownText(sheet) }
        tap(sheet, "Lucky box")
        sheet.findViewById<View>(R.id.tv_send).performClick()
        waitUntil { room.findViewById<TextView>(R.id.userPrizeText).text == "GET \n 100" }
        // Bob has received three gifts in all: the Rose, the Flag and the Lucky box, one of each.
        assertEquals(3, server.store.received[bobId]!!.values.sum())
        bob.close()
    }

    @Test
    fun j25_aRechargeIsNotPaidAndCreditsNothing() {
        val room = enterRoom("7025")
        room.findViewById<View>(R.id.iv_gift).performClick(); idle()
        room.sheet<FragmentSendGifts>().findViewById<View>(R.id.tv_charge).performClick(); idle()
        val sheet = room.sheet<ChargeGiftBottomSheet>()
        // The recharge sheet is ready once it lists the 0.99 offer and shows the balance.
        waitUntil { "0.99" in shownText(sheet) && "10000" in shownText(sheet) }
        tap(sheet, "0.99")
        waitUntil { room.findViewById<View>(R.id.card_message).isShown }
        idle()
        // The purchase ends with the message "disconnected", and the store's balance stays 10000.
        assertEquals("disconnected", room.findViewById<TextView>(R.id.message).text)
        assertEquals(10000, server.store.user(myId).diamonds)
    }

    @Test
    fun j26_aHeartRisesInTheRoom() {
        val room = enterRoom("7026")
        val (_, bob) = member("Bob")
        val got = mutableListOf<Int>()
        bob.on("one-to-room:heart-beat-sent") { got += (it[0] as JSONObject).optInt("id") }
        val hearts = mutableListOf<View>()
        (room.findViewById<ViewGroup>(R.id.frame_container_hearts).getChildAt(0) as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { hearts += child }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        room.findViewById<View>(R.id.iv_heart).performClick()
        // One click gives exactly one heart event to Bob and one heart view on screen.
        waitUntil { got.size == 1 && hearts.size == 1 }
        assertTrue(got[0] in 1..7)
        bob.close()
    }

    @Test
    fun j27_anAdminStartsAndStopsDisco() {
        val room = enterRoom("7027", admin = true)
        room.findViewById<View>(R.id.iv_room_more).performClick(); idle()
        room.sheet<FragmentRoomMore>().findViewById<View>(R.id.tv_disco_mode).performClick()
        waitUntil { room.findViewById<View>(R.id.desco).isShown }
        // While disco is on, the lobby's disco value lies in 1..4; closing it sets the value back
        // to 0.
        assertTrue(server.lobby.disco in 1..4)
        room.findViewById<View>(R.id.tv_close_disco).performClick()
        waitUntil { !room.findViewById<View>(R.id.desco).isShown }
        assertEquals(0, server.lobby.disco)
    }

    @Test
    fun j28_aPkRoundStartedFromTheSheetCountsTheGiftsOfEachHalf() {
        val room = enterRoom("7028", admin = true)
        // Bea sits on chair 1, Eve on chair 2 and Cal on chair 5; each seat is awaited in the
        // app's zero-based chair list before the next member sits.
        val seated = listOf("Bea" to 1, "Eve" to 2, "Cal" to 5).map { (name, chair) ->
            member(name).also { (id, s) ->
                s.emit("one-to-room:fill-chair", JSONObject().put("room", server.lobby.uid).put("chair_number", chair))
                waitUntil { RoomService.chairsLiveData.value?.get(chair - 1)?.user_id == id.toString() }
            }
        }
        // Dan joins without a chair and sends every gift below.
        val (danId, dan) = member("Dan")
        room.findViewById<View>(R.id.iv_room_more).performClick(); idle()
        room.sheet<FragmentRoomMore>().findViewById<View>(R.id.tv_pk).performClick(); idle()
        val sheet = room.sheet<PKGameBottomSheet>()
        // the harmless mistake: Start before a duration is chosen
        sheet.findViewById<View>(R.id.btn_confirm).performClick(); idle()
        assertEquals(room.getString(R.string.select_pk_duration), room.findViewById<TextView>(R.id.message).text)
        // The mistaken Start starts no round on the server.
        assertEquals(null, server.lobby.pk)
        // Sets the backend's minute length for this round, so the one-minute round picked next
        // ends within the waits below; the property is cleared after the result.
        System.setProperty("stubserver.minute.ms", "8000")
        sheet.findViewById<View>(R.id.btn_1_minutes).performClick()
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { server.lobby.pk != null }
        // one gift at a time, each seen on its chair before the next: the app parses each chairs update in a coroutine of its own
        for ((i, gift) in listOf(1 to 10, 2 to 100, 1 to 10).withIndex()) {
            val to = seated[i].first
            // Dan gives one of the gift straight through the store, in the lobby, under its lock.
            synchronized(server.store) { server.store.run { give(user(danId), decos[gift.first]!!, listOf(user(to)), 1, server.lobby) } }
            waitUntil { RoomService.chairsLiveData.value?.any { it.user_id == to.toString() && it.karizma == gift.second } == true }
        }
        // Chairs 1 and 2 make the blue side: 10 + 100 = 110; chair 5 makes the red side with 10;
        // Dan is blue's only fan.
        waitUntil {
            room.findViewById<TextView>(R.id.tv_score_blue)?.text == "110" && room.findViewById<TextView>(R.id.tv_score_red).text == "10" &&
                room.findViewById<RecyclerView>(R.id.recyclerView_blue_fan).adapter!!.itemCount == 1
        }
        // a change of the room during the round keeps the round's chairs
        synchronized(server.store) { server.lobby.name = "PK night"; server.store.toRoom(server.lobby.uid, "one-to-room:room-info-updated", server.store.roomInfo(server.lobby)) }
        waitUntil { room.findViewById<TextView>(R.id.tv_room_name).text == "PK night" }
        // Restores the shared lobby's name for the tests that follow.
        server.lobby.name = "Lobby"
        assertTrue(room.findViewById<View>(R.id.tv_score_blue)?.isShown == true)
        // the round ends: blue won, and the result names its top player (not on its first chair) and its top fan
        val result = room.findViewById<View>(R.id.svga_player_now)
        // Reads the dynamic texts of the result animation's drawable by reflection, through its
        // dynamicItem field; the map is empty until a drawable is set.
        fun texts(): Map<String, String> = (result as android.widget.ImageView).drawable
            ?.let { ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(it, "dynamicItem"), "texts") } ?: mapOf()
        // Waits until the server has ended the round and the result carries its img_10 text.
        waitUntil(20) { server.lobby.pk == null && "img_10" in texts() }
        // img_10 names blue's top player, Eve with 100 on chair 2, and img_7 names its top fan,
        // Dan.
        assertEquals(listOf("Eve", "Dan"), listOf(texts()["img_10"], texts()["img_7"]))
        System.clearProperty("stubserver.minute.ms")
        (seated.map { it.second } + dan).forEach { it.close() }
    }

    @Test
    fun j30_theRoomsContributorsTopFirst() {
        val room = enterRoom("7030")
        val (bobId, bob) = member("Bob")
        // Bob gives the user decoration 3 once, which brings the room cup to 5000.
        synchronized(server.store) { server.store.run { give(user(bobId), decos[3]!!, listOf(user(myId)), 1, server.lobby) } }
        waitUntil { room.findViewById<TextView>(R.id.tv_room_cub).text == "5000" }
        room.findViewById<View>(R.id.tv_room_cub).performClick(); idle()
        val sheet = room.sheet<RoomContributersBottomSheet>()
        // The contributors sheet lists Bob with the 5000 shown in short form as 5.0k.
        waitUntil { shownText(sheet).let { "Bob" in it && "5.0k" in it } }
        bob.close()
    }

    @Test
    fun j31_whoIsInTheRoomAndAProfileCard() {
        val room = enterRoom("7031")
        val (bobId, bob) = member("Bob")
        // The count reaches 2 once Bob joins the user in the room.
        waitUntil { room.findViewById<TextView>(R.id.tv_number_participants).text == "2" }
        room.findViewById<View>(R.id.tv_number_participants).performClick(); idle()
        val sheet = room.sheet<BottomSheetFragmentUsersInRoom>()
        waitUntil { "Bob" in shownText(sheet) }
        tap(sheet, "Bob")
        waitUntil { room.supportFragmentManager.fragments.any { it is UserInRoomFragment } }
        val card = room.sheet<UserInRoomFragment>()
        // The profile card shows Bob's name and his uid from the store.
        waitUntil { shownText(card).let { "Bob" in it && server.store.user(bobId).uid in it } }
        assertEquals(false, card.findViewById<View>(R.id.linear_mic).isShown)
        bob.close()
    }

    @Test
    fun j38_stonePaperScissorsStartedAndAccepted() {
        val room = enterRoom("7038")
        val (bobId, bob) = member("Bob")
        val me = server.store.user(myId)
        // game() builds an event payload of the room's uid plus the given pairs.
        fun game(vararg kv: Pair<String, String>) = JSONObject(mapOf("room" to server.lobby.uid, *kv))
        room.findViewById<View>(R.id.iv_games).performClick(); idle()
        room.sheet<FragmentGames>().findViewById<View>(R.id.tv_guess_game).performClick(); idle()
        val start = room.sheet<FragmentStartSosGame>()
        // start does nothing until the sheet has the user's balance
        waitUntil { ReflectionHelpers.getField<Int>(room.supportFragmentManager.fragments.last { it is FragmentStartSosGame }, "myCoins") != -1 }
        // Chooses the first prize, then stone, then Start, in that order.
        for (id in listOf(R.id.card_first_price, R.id.card_stone, R.id.btn_start_game)) start.findViewById<View>(id).performClick()
        waitUntil { server.store.games.isNotEmpty() }
        // Bob joins the game the store just recorded, bidding scissors.
        bob.emit("one-to-room:game-sos-join", game("id" to server.store.games.keys.first(), "player_2_bid" to "scissors"))
        // Stone beats Bob's scissors: the user's balance rises to 10100 and the player sheet shows
        // Bob.
        waitUntil { me.diamonds == 10100 && room.sheet<FragmentSosPlayer>().let { it.isShown && "Bob" in shownText(it) } }
        // Bob starts a game of his own, bidding scissors; it appears in the chat as a Start game
        // line.
        bob.emit("one-to-room:game-sos-start", game("selected_prize" to "#1", "player_1_bid" to "scissors"))
        val chat = room.findViewById<View>(R.id.recyclerView_chat)
        waitUntil { "Start game" in shownText(chat) }
        tap(chat, "Start game"); idle()
        val accept = room.sheet<FragmentAcceptSosGame>()
        accept.findViewById<View>(R.id.card_stone).performClick()
        // start does nothing until the sheet has the user's balance, so the user taps again
        waitUntil { accept.findViewById<View>(R.id.btn_start_game).performClick(); !accept.isShown }
        // The second stone against scissors brings the user to 10200, and Bob, having lost both
        // games, to 9800.
        waitUntil { me.diamonds == 10200 && server.store.user(bobId).diamonds == 9800 }
        bob.close()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j39_aLuckyNumberInTheChat() {
        val room = enterRoom("7039")
        val (_, bob) = member("Bob")
        val got = mutableListOf<JSONObject>()
        bob.on("one-to-room:message-sent") { got += it[0] as JSONObject }
        room.findViewById<View>(R.id.iv_games).performClick(); idle()
        room.sheet<FragmentGames>().findViewById<View>(R.id.lucky_number).performClick()
        waitUntil { got.size == 1 && "Lucky number" in shownText(room.findViewById(R.id.recyclerView_chat)) }
        // The message Bob received carries number1 in 1..8 and number3 in 0..8.
        assertTrue(got[0].getInt("number1") in 1..8 && got[0].getInt("number3") in 0..8)
        // each digit's tile is a picture of its own
        val pictures = (0..9).map { d ->
            (room.getDrawable(room.resources.getIdentifier("number_$d", "drawable", room.packageName)) as BitmapDrawable).bitmap
                .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.toList() }
        }
        // Ten distinct pixel lists mean no two digits share a picture.
        assertEquals(10, pictures.toSet().size)
        bob.close()
    }

    @Test
    fun j44_aBigWinInAnotherRoomShowsAndLeadsThere() {
        val room = enterRoom("7044")
        // Bob has his own room with 25200 diamonds; Ann joins that room rather than the user's.
        val bobU = synchronized(server.store) { server.store.newUser("Bob").apply { diamonds = 25200 } }
        val other = synchronized(server.store) { server.store.newRoom(bobU, "Bob's room") }
        val (_, ann) = member("Ann", other)
        // luckyGift sends returnable decoration 6 from Bob to himself in his room, calling the
        // route directly with Bob's bearer token rather than going through the app.
        fun luckyGift(times: Int) = synchronized(server.store) {
            val token = (server.store.signIn(bobU)["meta"] as Map<*, *>)["token"]
            val gift = mapOf("decoration_id" to "6", "room_uid" to other.uid, "receiver_ids[]" to "${bobU.id}", "quantity" to "$times")
            routes(server.store)["POST gifts/returnable/send"]!!(Req(server.store, gift.mapValues { listOf(it.value) }, listOf(), "Bearer $token", ""))
        }
        luckyGift(66)
        val banner = room.findViewById<TextView>(R.id.userGlobalPrizeImage)
        // the banner's slide runs within one pass of the looper here, so the test reads its text
        waitUntil { "Ann" in banner.text && "6600" in banner.text }
        // the win's combo count (66 times) plays five seconds later
        idle(5)
        waitUntil { room.findViewById<SVGAImageView>(R.id.comboPrizeSvga).drawable is SVGADrawable }
        // once the banner has slid out, the next big win shows its own amount
        luckyGift(60)
        // After 60 sends, the banner's text is replaced with 6000.
        waitUntil { "6000" in banner.text }
        banner.performClick()
        // Tapping the banner first takes the user out of the lobby; next(room) follows to the
        // screen that opens, and the user is then in Bob's room.
        waitUntil { myId !in server.lobby.members }
        next(room)
        waitUntil { myId in other.members && myId !in server.lobby.members }
        ann.close()
    }
}
