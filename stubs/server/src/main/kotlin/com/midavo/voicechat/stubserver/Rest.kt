/*
 * The stand-in server's REST paths (part of the stand-in for the app's backend, see StubServer.kt): one
 * handler for each call of network/api/ApiServices.kt, over the Store, answering in the shapes the app
 * parses; a refusal is an HTTP error code with the message the app shows.
 */
package com.midavo.voicechat.stubserver

import java.time.LocalDate
import java.util.UUID

/** One REST call: its parameters (query string and body together), uploaded files and caller. */
class Req(val st: Store, val params: Map<String, List<String>>, val files: List<ByteArray>, val token: String?, val host: String) {
    val me: U by lazy {
        token?.removePrefix("Bearer")?.trim()?.let { st.tokens[it] }?.let { st.users[it] } ?: fail(401, "Unauthenticated")
    }
    fun s(n: String) = params[n]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun str(n: String) = s(n) ?: fail(422, "$n is required")
    fun i(n: String) = s(n)?.toIntOrNull()
    fun int(n: String) = i(n) ?: fail(422, "$n is required")
    fun ints(n: String) = params[n].orEmpty().mapNotNull { it.toIntOrNull() }
    val pg get() = i("page") ?: 1
    fun upload() = files.firstOrNull()?.let { st.saveFile(it, host) }
    fun room() = st.room(s("uid"))
    fun myRoom() = room().also { st.requireAdmin(it, me) }
    fun ok(text: String = "Done") = st.message(text)
    fun data(d: Any?) = mapOf("data" to d, "success" to true)
    fun users(ids: Collection<Int>) = st.page(ids.map { st.userJson(st.user(it), me.id) }, pg)
    fun rooms(l: Collection<Room>) = st.page(l.map { st.roomJson(it, me.id) }, pg)
    /** What user [id] holds of the asked type, in use or not. */
    fun bag(id: Int) = st.bags[id].orEmpty().values.filter { it.deco.type == s("type") && it.quantity > 0 && st.valid(it) }.map { st.decoJson(it.deco, it) }
    /** The catalogue's banners; a web page's path is on the server's own address. */
    fun banners(key: String) = st.list(key).map { if (it["action"] == "url") it + ("action_path" to st.url + it["action_path"]) else it }
    fun myGroup() = st.group(int("id")).also { if (it.admin != me.id) fail(403, "Only the family's admin may do this") }
}

/** Paths that need no token: the sign-ins and the uploaded files. */
val OPEN = setOf("POST auth/login", "POST auth/social")

private infix fun String.by(h: Req.() -> Any?) = this to h

private val GAME_TYPES = setOf("ludo", "bumperblaster", "uno", "dominoes")

fun routes(st: Store): Map<String, Req.() -> Any?> = mapOf(
    // Sign-in and session
    "POST auth/login" by {
        val name = str("username")
        // by the name it was made with (or its phone), else by its id when it has a password to check
        val u = st.users.values.firstOrNull { it.login == name || (s("phone") != null && it.phone == s("phone")) }
            ?: st.users.values.firstOrNull { it.uid == name && it.password.isNotEmpty() }
        if (u != null && u.password.isNotEmpty() && u.password != s("password")) fail(422, "Wrong password")
        st.signIn(u ?: st.newUser(s("display_name") ?: name).apply { login = name; password = s("password").orEmpty(); phone = s("phone") })
    },
    "POST auth/social" by {
        val key = str("provider") + ":" + str("provider_id")
        st.signIn(st.users.values.firstOrNull { it.social == key } ?: st.newUser(s("name") ?: "Guest").apply {
            social = key; email = s("email"); image = s("image"); image?.let { images += st.next() to it }
        })
    },
    "GET auth/status" by { ok("Active") },
    "GET auth/chat-credential" by { st.cat["chat_credential"] },
    "GET splash" by { data(st.cat["splash"]) },

    // Rooms
    "GET rooms/show" by { data(st.roomJson(room(), me.id)) },
    "POST rooms/can-join" by { canJoin(room()); ok("Welcome") },
    "POST rooms/join" by { data(st.roomJson(room().also { canJoin(it) }, me.id)) },
    "GET rooms" by {
        val all = st.rooms.values.filter { s("type") == null || it.type == s("type") }
        rooms(when (s("collection")) {
            "following" -> all.filter { st.isFollowing(me.id, it.owner) }
            "latest" -> all.reversed()
            else -> all.sortedByDescending { it.members.size * 1_000_000L + st.cup(it) }
        })
    },
    "GET rooms/games" by { rooms(st.rooms.values.filter { it.type == s("type") || (s("type") == null && it.type in GAME_TYPES) }) },
    "GET rooms/subject" by { rooms(st.rooms.values.filter { it.subjectId == i("subject_id") }) },
    "GET rooms/country" by { rooms(st.rooms.values.filter { st.users[it.owner]?.countryId == i("country_id") }) },
    "GET rooms/fixed" by { rooms(st.rooms.values.filter { it.fixed }) },
    "GET banners" by { data(banners("banners")) },
    "GET banners/room" by { data(banners("room_banners")) },
    "GET games" by { data(st.page(st.list("games"), pg)["data"]) },
    "GET trending/stats" by {
        data(mapOf("senders" to ranking("senders", "today").take(3).map {
            it.filterKeys { k -> k in setOf("id", "uid", "name", "current_profile_image_url", "score") }
        }))
    },
    "GET countries" by { data(st.list("countries")) },
    "GET subjects" by { data(st.list("subjects")) },
    "POST rooms/create" by {
        if (st.rooms.values.any { it.owner == me.id }) fail(422, "You already have a room")
        data(st.roomJson(st.newRoom(me, str("name")).apply { overview = s("description").orEmpty(); subjectId = i("subject_id") ?: 1 }, me.id))
    },
    "GET rankings" by { data(ranking(s("type"), s("period"))) },
    "GET rooms/contributors" by {
        val r = room()
        data(st.gifts.filter { it.room == r.id && (i("chair") == null || it.chair == i("chair")) }.groupBy { it.from }
            .map { (id, l) -> st.userJson(st.user(id), me.id, l.sumOf { it.amount }) }.sortedByDescending { it["score"] as Int })
    },
    "GET search" by {
        val q = str("query").lowercase()
        data(mapOf("users" to st.users.values.filter { q in it.name.lowercase() || it.uid == q || it.id.toString() == q }
            .map { st.userJson(it, me.id) }))
    },

    // Room settings
    "GET themes" by { data(st.list("themes")) },
    "GET themes/collections" by { mapOf("data" to st.list("collections"), "meta" to mapOf<String, Any>(), "success" to true) },
    "POST rooms/update" by {
        val r = myRoom()
        s("name")?.let { r.name = it }
        s("proverb")?.let { r.overview = it }
        i("is_locked")?.let { r.locked = it == 1 && r.password.isNotEmpty() }
        i("can_users_send_text")?.let { r.messaging = it == 1 }
        i("subject_id")?.let { r.subjectId = it }
        i("chair_theme_id")?.let { id ->
            val c = st.list("collections").firstOrNull { it["id"] == id } ?: fail(404, "No such chair theme")
            st.setType(r, c["room_type"] as String); r.chairTheme = c["image_path"] as String?
        }
        s("type")?.let { st.setType(r, it) }
        ok("Room updated")
    },
    "POST rooms/name" by { myRoom().name = str("name"); ok("Name changed") },
    "POST rooms/description" by { myRoom().overview = s("description").orEmpty(); ok("Description changed") },
    "POST rooms/password" by {
        val r = myRoom()
        if (i("is_locked") == 1) {
            if (str("password").length < 4) fail(422, "The password needs 4 characters or more")
            r.locked = true; r.password = str("password")
        } else { r.locked = false; r.password = "" }
        ok(if (r.locked) "Room locked" else "Room unlocked")
    },
    "POST rooms/messaging" by { myRoom().messaging = int("messaging_active") == 1; ok() },
    "POST rooms/image" by { myRoom().image = upload() ?: fail(422, "image is required"); ok("Image changed") },
    "POST rooms/karizma" by {
        val r = myRoom()
        r.karizmaOpen = int("is_open") == 1
        if (r.karizmaOpen) r.chairs.forEach { it.karizma = 0 }
        st.chairsChanged(r)
        ok()
    },
    "POST rooms/theme" by {
        val id = int("theme_id")
        if (st.list("themes").none { it["id"] == id }) fail(404, "No such theme")
        myRoom().themeId = id; ok("Theme changed")
    },
    "POST rooms/type" by { st.setType(myRoom(), str("type")); ok() },
    "POST rooms/game-price" by { myRoom().gamePrice = int("price"); ok() },
    "GET rooms/supervisors" by { users(room().supervisors) },
    "POST rooms/supervisors/add" by {
        val r = room()
        if (r.owner != me.id) fail(403, "Only the room's owner may do this")
        r.supervisors += st.user(int("user_id")).id; ok("Supervisor added")
    },
    "POST rooms/supervisors/delete" by {
        val r = room()
        if (r.owner != me.id) fail(403, "Only the room's owner may do this")
        r.supervisors -= int("user_id"); ok("Supervisor removed")
    },
    "GET rooms/blacklist" by { users(room().bans) },
    "POST rooms/blacklist" by {
        val r = myRoom()
        val id = st.user(int("user_id")).id
        if (id == r.owner) fail(422, "The owner can't be banned")
        if (r.bans.remove(id)) ok("Ban lifted") else {
            r.bans += id; r.supervisors -= id
            st.leaveRoom(r, id, kicked = true)
            ok("User banned")
        }
    },

    // Users
    "GET users/me" by { data(st.userJson(me, me.id)) },
    "POST users/me" by {
        s("name")?.let { me.name = it }; s("about")?.let { me.bio = it }; s("phone")?.let { me.phone = it }
        s("date_of_birth")?.let { me.dob = it }
        data(st.userJson(me, me.id))
    },
    "GET users/show" by { data(st.userJson(st.user(int("id")), me.id)) },
    "GET users/stats" by {
        val id = st.user(int("id")).id
        data(mapOf("friends" to st.following(id).count { st.isFollowing(it, id) }, "followers" to st.followers(id).size,
            "following" to st.following(id).size))
    },
    "GET users/room" by { data(st.rooms.values.firstOrNull { it.owner == int("id") }?.let { st.roomJson(it, me.id) }) },
    "GET users/cp" by {
        // the partner: whoever exchanged the most CP gifts with the user
        val id = int("id")
        val partner = st.gifts.filter { it.deco.category == "cp" && (it.from == id || it.to == id) }
            .groupBy { if (it.from == id) it.to else it.from }.maxByOrNull { (_, l) -> l.sumOf { it.amount } }?.key
        data(partner?.let { st.userJson(st.user(it), me.id) } ?: mapOf<String, Any>())
    },
    "GET users/effect" by { data(listOfNotNull(st.worn(int("id"), "effect")?.let { st.decoJson(it.deco, it) })) },
    "GET users/decorations" by {
        val id = int("user_id")
        val l = if (s("collection") == "received") st.received[id].orEmpty().map { (d, n) -> st.decoJson(st.decos[d]!!) + ("quantity" to n) }
        else bag(id)
        st.page(l, pg)
    },
    "POST users/follow" by {
        val id = st.user(int("id")).id
        if (id == me.id) fail(422, "You can't follow yourself")
        if (st.follows.remove(me.id to id)) ok("Unfollowed") else {
            if ((id to me.id) in st.blocks) fail(403, "This user can't be followed")
            st.follows += me.id to id
            st.notify(id, "New follower", "${me.name} follows you", me.image)
            ok("Followed")
        }
    },
    "POST users/images/delete" by { if (!me.images.removeIf { it.first == int("id") }) fail(404, "No such image"); ok() },
    "GET users/followers" by { users(st.followers(int("id"))) },
    "GET users/following" by { users(st.following(int("id"))) },
    "GET users/friends" by { users(st.following(int("id")).filter { st.isFollowing(it, int("id")) }) },
    "GET users/follow-requests" by { users(st.followers(int("id")).filter { !st.isFollowing(int("id"), it) }) },
    "GET users/notifications" by { st.page(st.notes[me.id].orEmpty(), pg) },
    "GET users/blacklist" by { users(st.blocks.filter { it.first == me.id }.map { it.second }) },
    "POST users/block" by {
        val id = st.user(int("user_id")).id
        if (st.blocks.remove(me.id to id)) ok("Unblocked") else {
            st.blocks += me.id to id; st.follows -= me.id to id; st.follows -= id to me.id
            ok("Blocked")
        }
    },

    // Chat
    "POST conversations/start" by {
        val other = st.user(int("user_id")).id
        if ((other to me.id) in st.blocks) fail(403, "This user can't be messaged")
        val c = st.convs.values.firstOrNull { setOf(it.a, it.b) == setOf(me.id, other) }
            ?: Conv(UUID.randomUUID().toString(), me.id, other).also { st.convs[it.uid] = it }
        data(mapOf("uid" to c.uid))
    },
    // the app sends each text here and as the socket event one-to-one:message-send, which delivers it
    "POST conversations/messages" by { st.chat(me, s("conversation"), str("type"), str("value"), deliver = false); ok("Sent") },
    "POST conversations/images" by {
        val c = st.convs[s("conversation")] ?: fail(404, "No such conversation")
        if (me.id != c.a && me.id != c.b) fail(403, "Not your conversation")
        data(mapOf("value" to (upload() ?: fail(422, "image is required"))))
    },

    // Posts
    "GET posts" by {
        val mine = st.following(me.id) + me.id
        val l = st.posts.values.reversed().filter { (it.creator in mine) == (s("type") != "suggestions") }
        st.page(l.map { postJson(it) }, pg)
    },
    "GET posts/user" by { st.page(st.posts.values.reversed().filter { it.creator == int("user_id") }.map { postJson(it) }, pg) },
    "POST posts/favourite" by {
        val p = st.posts[int("id")] ?: fail(404, "No such post")
        if (p.likes.remove(me.id)) ok("Like taken back") else { p.likes += me.id; ok("Liked") }
    },
    "POST posts/delete" by {
        val p = st.posts[int("id")] ?: fail(404, "No such post")
        if (p.creator != me.id) fail(403, "Not your post")
        st.posts.remove(p.id); ok("Post deleted")
    },
    "POST posts/create" by {
        val image = upload() ?: fail(422, "image is required")
        st.next().let { st.posts[it] = Post(it, me.id, s("content"), image) }; ok("Moment posted")
    },
    "GET posts/comments" by { st.page((st.posts[int("id")] ?: fail(404, "No such post")).comments.map { it + ("creator" to st.userJson(st.user(it["creator"] as Int), me.id)) }, pg) },
    "POST posts/comments" by {
        val p = st.posts[int("id")] ?: fail(404, "No such post")
        p.comments.add(0, mapOf("creator" to me.id, "created_at" to now(), "body" to str("body"))); ok("Comment added")
    },

    // Store, gifts and decorations
    "GET decorations" by {
        st.page(st.decos.values.filter { it.type == s("type") }.map { st.decoJson(it, st.bags[me.id]?.get(it.id)) }, pg)
    },
    "GET decorations/category" by {
        data(st.decos.values.filter { it.type == s("type") && it.category == s("category") }.map { st.decoJson(it) })
    },
    "POST decorations/buy" by {
        val d = st.decos[int("id")] ?: fail(404, "No such decoration")
        val n = (i("quantity") ?: 1).coerceAtLeast(1)
        st.charge(me, d.price * n)
        val o = st.bag(me.id).getOrPut(d.id) { Owned(d) }
        if (d.validDays != null) {
            o.quantity = 1
            o.until = (o.until?.takeIf { st.valid(o) } ?: LocalDate.now()).plusDays(d.validDays.toLong() * n)
        } else o.quantity += n
        ok("Bought ${d.m["name"]}")
    },
    "GET decorations/mine" by {
        st.page(bag(int("user_id")), pg)
    },
    "POST decorations/wear" by {
        val o = st.bags[me.id]?.get(int("id"))?.takeIf { st.valid(it) } ?: fail(404, "Not in your bag")
        st.bag(me.id).values.filter { it.deco.type == o.deco.type }.forEach { it.main = false }
        o.main = true; ok("Worn")
    },
    "POST decorations/unwear" by {
        (st.bags[me.id]?.get(int("id")) ?: fail(404, "Not in your bag")).main = false; ok("Taken off")
    },
    "POST gifts/can-send" by {
        val d = st.decos[int("id")] ?: fail(404, "No such gift")
        st.pay(me, d, int("total"), dryRun = true)
        st.checked[me.id] = d.id to int("total")
        ok("OK")
    },
    "POST gifts/send" by {
        val d = st.decos[int("decoration_id")] ?: fail(404, "No such gift")
        val to = ints("user_ids[]").map { st.user(it) }.ifEmpty { fail(422, "user_ids is required") }
        val each = (int("quantity") / to.size).coerceAtLeast(1)
        // a send that gifts/can-send checked comes from the store tab; any other from the bag, which must hold it all
        st.pay(me, d, each * to.size, buy = st.checked.remove(me.id) == d.id to each * to.size)
        st.give(me, d, to, each, st.rooms.values.firstOrNull { it.id == i("room_id") })
        ok("Sent")
    },
    "POST gifts/returnable/send" by {
        val d = st.decos[int("decoration_id")] ?: fail(404, "No such gift")
        val r = st.room(s("room_uid"))
        val to = ints("receiver_ids[]").map { st.user(it) }.ifEmpty { fail(422, "receiver_ids is required") }
        val times = int("quantity")
        val total = d.price * times * to.size
        if (me.diamonds < total) return@by mapOf("data" to null, "success" to false)
        me.diamonds -= total
        st.give(me, d, to, times, r)
        val id = UUID.randomUUID().toString()
        st.toRoom(r.uid, "one-to-room:returned-gift-sent", mapOf(
            "id" to id, "gift" to mapOf("id" to d.id, "image_path" to (d.m["image_path"] ?: ""), "name" to d.m["name"]),
            "sender_id" to me.id, "receivers_ids" to to.map { it.id }, "times" to times))
        // half of it comes back to one of the room's members
        val winner = st.user(r.members.ifEmpty { setOf(me.id) }.random())
        val won = total / 2
        winner.diamonds += won
        val prize = mapOf("amount" to won, "container_id" to id, "times" to times,
            "user" to mapOf("name" to winner.name, "avatar_path" to winner.image, "room_uid" to r.uid))
        st.toRoom(r.uid, "one-to-room:returned-gift-won", prize)
        if (won >= 5000) st.users.keys.forEach { st.toUser(it, "one-to-room:returned-gift-won-big", prize) }
        data(mapOf("inventory_gift" to mapOf("times" to times, "amount" to won)))
    },

    // Wallet: a purchase is credited only once verified, which this server cannot do
    "GET offers" by { data(st.list("offers").filter { it["method"] == s("method") }) },
    "POST offers/buy" by { str("item_id"); fail(422, "The purchase could not be verified") },
    "POST offers/buy-card" by { str("reference"); fail(422, "The payment could not be verified") },

    // Families
    "POST groups/create" by {
        if (st.groupOf(me.id) != null) fail(422, "You are already in a family")
        val g = Group(st.next(), me.id).apply { name = str("name"); overview = s("overview").orEmpty(); code = s("code").orEmpty(); image = upload() }
        st.groups[g.id] = g
        mapOf("data" to st.groupJson(g, me.id), "meta" to mapOf("message" to "Family created"), "success" to true)
    },
    "POST groups/update" by {
        val g = myGroup()
        s("name")?.let { g.name = it }; s("overview")?.let { g.overview = it }; s("code")?.let { g.code = it }
        upload()?.let { g.image = it }
        mapOf("data" to st.groupJson(g, me.id), "meta" to mapOf("message" to "Family updated"), "success" to true)
    },
    "GET groups/show" by { data(st.groupJson(st.group(int("id")), me.id)) },
    "GET groups/members" by { users(st.group(int("id")).members) },
    "GET groups/rooms" by { val g = st.group(int("id")); rooms(st.rooms.values.filter { it.owner in g.members }) },
    "POST groups/join" by {
        val g = st.group(int("id"))
        if (st.groupOf(me.id) != null) fail(422, "You are already in a family")
        g.members += me.id; st.notify(g.admin, "Family", "${me.name} joined ${g.name}", me.image); ok("Joined")
    },
    "POST groups/leave" by {
        val g = st.group(int("id"))
        if (g.admin == me.id) fail(422, "The admin can't leave; hand over or delete the family")
        if (!g.members.remove(me.id)) fail(422, "You are not a member"); ok("Left")
    },
    "POST groups/delete" by { st.groups.remove(myGroup().id); ok("Family deleted") },
    "POST groups/cover" by { myGroup().cover = upload() ?: fail(422, "image is required"); ok("Cover changed") },
    "POST groups/members/delete" by {
        val g = myGroup()
        if (int("member_id") == me.id || !g.members.remove(int("member_id"))) fail(422, "Not a member that can be removed")
        ok("Member removed")
    },
    "POST groups/admin" by {
        val g = myGroup()
        if (int("member_id") !in g.members) fail(422, "Not a member")
        g.admin = int("member_id"); ok("Admin changed")
    },
    "POST groups/withdraw" by { val g = myGroup(); me.diamonds += g.revenue; g.revenue = 0; ok("Revenue withdrawn") },
)

private fun Req.canJoin(r: Room) {
    if (me.id in r.bans) fail(403, "You are banned from this room")
    if (r.locked && !st.isAdmin(r, me.id) && s("password") != r.password) fail(422, "Wrong password")
}

private fun Req.postJson(p: Post) = mapOf(
    "id" to p.id, "creator" to st.userJson(st.user(p.creator), me.id), "creator_id" to p.creator, "content" to p.content,
    "image" to p.image, "created_at" to p.created, "comments_count" to p.comments.size, "liked" to (me.id in p.likes), "favourites_count" to p.likes.size
)

/** Users (or rooms, for type "rooms") by the diamonds of their gifts in the period: sent, or received for "receivers". */
private fun Req.ranking(type: String?, period: String?): List<Map<String, Any?>> {
    val gs = st.gifts.filter { st.inPeriod(it.day, period) }
    if (type == "rooms") return gs.filter { it.room != null }.groupBy { it.room }.mapNotNull { (id, l) ->
        st.rooms.values.firstOrNull { it.id == id }?.let {
            mapOf("id" to it.id, "uid" to it.uid, "name" to it.name, "current_profile_image_url" to it.image, "score" to l.sumOf { g -> g.amount })
        }
    }.sortedByDescending { it["score"] as Int }
    return gs.groupBy { if (type == "receivers") it.to else it.from }
        .map { (id, l) -> st.userJson(st.user(id), me.id, l.sumOf { it.amount }) }.sortedByDescending { it["score"] as Int }
}
