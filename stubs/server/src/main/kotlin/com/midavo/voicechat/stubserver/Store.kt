/*
 * The stand-in server's in-memory store (part of the stand-in for the app's backend, see StubServer.kt):
 * the records of users, rooms, gifts, posts, families and conversations, the rules the REST calls and
 * socket events share, and the JSON shapes the app parses.
 */
package com.midavo.voicechat.stubserver

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

/** A refusal: the HTTP code and the message the app shows. */
class HttpError(val code: Int, message: String) : Exception(message)

fun fail(code: Int, message: String): Nothing = throw HttpError(code, message)

fun now(): String = LocalDateTime.now().withNano(0).toString().replace('T', ' ')

class U(val id: Int, var name: String) {
    val uid = (100000 + id).toString()
    var gender = "male"; var login: String? = null; var password = ""; var phone: String? = null
    var email: String? = null; var social: String? = null; var image: String? = null; var bio: String? = null
    var dob: String? = null; var countryId: Int? = null; var diamonds = 0; var karizma = 0; var contribution = 0; var level = 1
    var chargingAgent = false; var agencyAgent = false; var agencyMembership = "none"; var badges = listOf<String>()
    var exclusiveChatBox = false
    var roomUid: String? = null
    val images = mutableListOf<Pair<Int, String>>()
}

class Chair(val order: Int) { var closed = false; var muted = false; var user: Int? = null; var karizma = 0 }

class Room(val id: Int, val owner: Int, var name: String) {
    val uid = (500000 + id).toString()
    var type = ""; var overview = ""; var subjectId = 1; var locked = false; var password = ""
    var karizmaOpen = false; var image: String? = null; var themeId: Int? = null; var chairTheme: String? = null
    var messaging = true; var gamePrice = 0; var disco = 0; var fixed = false; var active = "1"; val created = now()
    val supervisors = linkedSetOf<Int>(); val bans = linkedSetOf<Int>(); val members = linkedSetOf<Int>()
    var chairs = listOf<Chair>()
    var pk: Pk? = null
}

/** A PK round: chairs 1..n/2 are the blue team and the next n/2 the red one; fans are sender id to gift value. */
class Pk { var blue = 0; var red = 0; val blueFans = linkedMapOf<Int, Int>(); val redFans = linkedMapOf<Int, Int>() }

@Suppress("UNCHECKED_CAST")
class Deco(val m: Map<String, Any?>) {
    val id = m["id"] as Int; val type = m["type"] as String; val price = m["price"] as Int
    val category = m["category"] as String?; val validDays = m["valid_days"] as Int?
}

class Owned(val deco: Deco) { var quantity = 0; var until: LocalDate? = null; var main = false }
class Post(val id: Int, val creator: Int, val content: String?, val image: String? = null) {
    val likes = mutableSetOf<Int>(); val created = now(); val comments = mutableListOf<Map<String, Any?>>()
}
class Group(val id: Int, var admin: Int) {
    var name = ""; var overview = ""; var code = ""; var image: String? = null; var cover: String? = null
    val members = linkedSetOf(admin); var revenue = 0; val created = now()
}
class Msg(val uid: String, val sender: Int, val receiver: Int, val type: String, val value: String) { val created = now() }
class Conv(val uid: String, val a: Int, val b: Int) { val messages = mutableListOf<Msg>(); fun other(u: Int) = if (u == a) b else a }
class Gift(val from: Int, val to: Int, val room: Int?, val chair: Int?, val amount: Int, val deco: Deco) { val day: LocalDate = LocalDate.now() }

/**
 * Everything the server knows, in memory, with the rules the calls share and the JSON shapes the
 * app parses (network/data). toRoom and toUser send socket events, unsubscribe stops a user's room events; the server sets them.
 */
@Suppress("UNCHECKED_CAST")
class Store(val cat: Map<String, Any?>) {
    var toRoom: (room: String, event: String, data: Any?) -> Unit = { _, _, _ -> }
    var toUser: (user: Int, event: String, data: Any?) -> Unit = { _, _, _ -> }
    var unsubscribe: (room: String, user: Int) -> Unit = { _, _ -> }
    /** The server's own address (StubServer sets it): the catalogue's banner pages and level pictures are paths on it. */
    var url = ""
    private var seq = 0
    fun next() = ++seq
    val users = linkedMapOf<Int, U>(); val tokens = hashMapOf<String, Int>(); val rooms = linkedMapOf<String, Room>()
    val decos = (cat["decorations"] as List<Map<String, Any?>>).map(::Deco).associateBy { it.id }
    val bags = hashMapOf<Int, LinkedHashMap<Int, Owned>>(); val received = hashMapOf<Int, LinkedHashMap<Int, Int>>()
    val follows = linkedSetOf<Pair<Int, Int>>(); val blocks = linkedSetOf<Pair<Int, Int>>()
    val posts = linkedMapOf<Int, Post>(); val groups = linkedMapOf<Int, Group>(); val convs = linkedMapOf<String, Conv>()
    val notes = hashMapOf<Int, MutableList<Map<String, Any?>>>(); val gifts = mutableListOf<Gift>()
    val files = hashMapOf<String, ByteArray>(); val games = hashMapOf<String, MutableMap<String, Any?>>()
    /** The gift and total that each user's last gifts/can-send passed: the store tab checks a send first, the bag tab doesn't. */
    val checked = hashMapOf<Int, Pair<Int, Int>>()

    init {
        val seed = cat["seed"] as Map<String, List<Map<String, Any?>>>
        val byLogin = seed["users"]!!.associate { m ->
            m["login"] to newUser(m["name"] as String).apply {
                login = m["login"] as String; gender = m["gender"] as String; countryId = m["country_id"] as Int?
                level = m["level"] as Int? ?: level
            }
        }
        for (m in seed["rooms"]!!) newRoom(byLogin[m["owner"]]!!, m["name"] as String).apply {
            setType(this, m["type"] as String); subjectId = m["subject_id"] as Int; fixed = m["fixed"] == true
        }
        for (m in seed["posts"]!!) next().let { posts[it] = Post(it, byLogin[m["creator"]]!!.id, m["content"] as String) }
    }

    fun list(key: String) = cat[key] as List<Map<String, Any?>>
    fun user(id: Int?) = users[id] ?: fail(404, "No such user")
    fun room(uid: String?) = rooms[uid] ?: fail(404, "No such room")
    fun group(id: Int?) = groups[id] ?: fail(404, "No such family")
    fun newUser(name: String) = U(next(), name).also { it.diamonds = cat["start_diamonds"] as Int; users[it.id] = it }
    fun newRoom(owner: U, name: String) = Room(next(), owner.id, name).also {
        setType(it, cat["default_room_type"] as String); rooms[it.uid] = it
    }

    fun signIn(u: U): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        tokens[token] = u.id
        return mapOf("data" to userJson(u, u.id), "meta" to mapOf("token" to token), "success" to true)
    }

    /** The layout's chair count decides the chairs; those who sit on a chair that stays keep it. */
    fun setType(r: Room, type: String) {
        val n = (cat["room_types"] as Map<String, Int>)[type] ?: fail(422, "Unknown room type")
        r.type = type
        r.chairs = List(n) { r.chairs.getOrNull(it) ?: Chair(it + 1) }
        if (rooms[r.uid] == r) chairsChanged(r)
    }

    fun isAdmin(r: Room, u: Int) = u == r.owner || u in r.supervisors
    fun requireAdmin(r: Room, u: U) { if (!isAdmin(r, u.id)) fail(403, "Only the room's owner and supervisors may do this") }
    fun bag(u: Int) = bags.getOrPut(u) { linkedMapOf() }
    fun valid(o: Owned) = o.until?.let { !it.isBefore(LocalDate.now()) } ?: true
    fun worn(u: Int, type: String) = bags[u]?.values?.firstOrNull { it.main && it.deco.type == type && valid(it) }
    fun groupOf(u: Int) = groups.values.firstOrNull { u in it.members }
    fun followers(u: Int) = follows.filter { it.second == u }.map { it.first }
    fun following(u: Int) = follows.filter { it.first == u }.map { it.second }
    fun cup(r: Room) = gifts.filter { it.room == r.id }.sumOf { it.amount }
    fun charge(u: U, amount: Int) { if (u.diamonds < amount) fail(422, "Not enough diamonds"); u.diamonds -= amount }
    fun notify(u: Int, title: String, description: String, image: String? = null) {
        notes.getOrPut(u) { mutableListOf() }.add(0, mapOf("title" to title, "description" to description, "image_path" to image, "created_at" to now()))
    }

    fun saveFile(bytes: ByteArray, host: String): String =
        UUID.randomUUID().toString().also { files[it] = bytes }.let { "http://$host/files/$it" }

    /** Gifts come out of the bag when it holds enough of them, else they are bought with diamonds (unless not to [buy]). */
    fun pay(u: U, d: Deco, count: Int, dryRun: Boolean = false, buy: Boolean = true) {
        val owned = bags[u.id]?.get(d.id)
        if (owned != null && owned.quantity >= count) {
            if (!dryRun) owned.quantity -= count
        } else if (!buy) fail(422, "Your bag holds fewer of this gift")
        else if (dryRun) { if (u.diamonds < d.price * count) fail(422, "Not enough diamonds") } else charge(u, d.price * count)
    }

    /** Each receiver gets [each] of the gift: it lands on their gift wall and adds to their karizma. */
    fun give(from: U, d: Deco, to: List<U>, each: Int, r: Room?) {
        val pk = r?.pk
        val half = (r?.chairs?.size ?: 0) / 2
        for (t in to) {
            val amount = d.price * each
            received.getOrPut(t.id) { linkedMapOf() }.merge(d.id, each, Int::plus)
            t.karizma += amount
            from.contribution += amount
            val chair = r?.chairs?.firstOrNull { it.user == t.id }
            if ((r?.karizmaOpen == true || pk != null) && chair != null) chair.karizma += amount
            gifts += Gift(from.id, t.id, r?.id, chair?.order, amount, d)
            groupOf(t.id)?.let { it.revenue += amount / 10 }
            notify(t.id, "A gift", "${from.name} sent you $each × ${d.m["name"]}", from.image)
            if (pk != null && chair != null && chair.order <= half * 2) {
                if (chair.order <= half) { pk.blue += amount; pk.blueFans.merge(from.id, amount, Int::plus) }
                else { pk.red += amount; pk.redFans.merge(from.id, amount, Int::plus) }
            }
        }
        if (r != null) {
            chairsChanged(r); toRoom(r.uid, "one-to-room:room-info-updated", roomInfo(r))
            pk?.let { toRoom(r.uid, "one-to-room:pk-updated", pkJson(it, true)) }
        }
    }

    // JSON shapes (keys as in network/data)

    fun page(all: List<Any?>, page: Int, size: Int = 20) = mapOf(
        "data" to all.drop((page - 1).coerceAtLeast(0) * size).take(size),
        "meta" to mapOf("current_page" to page, "last_page" to maxOf(1, (all.size + size - 1) / size)),
        "success" to true
    )

    fun message(text: String) = mapOf("meta" to mapOf("message" to text), "success" to true)
    fun country(id: Int?) = list("countries").firstOrNull { it["id"] == id }
    fun subject(id: Int?) = list("subjects").firstOrNull { it["id"] == id }
    fun isFollowing(a: Int?, b: Int) = (a to b) in follows

    fun decoJson(d: Deco, o: Owned? = null) = d.m + mapOf(
        "currency_count" to d.price, "quantity" to o?.quantity, "is_main" to (o?.main ?: false),
        "valid_until_at" to o?.until?.toString()
    )

    fun userJson(u: U, viewer: Int? = null, score: Int? = null): Map<String, Any?> = mapOf(
        "id" to u.id, "uid" to u.uid, "name" to u.name, "gender" to u.gender, "email" to u.email,
        "current_profile_image_url" to u.image, "date_of_birth" to u.dob, "bio" to u.bio, "badges" to u.badges,
        "chat_box_api" to worn(u.id, "chat_box")?.let { mapOf("id" to it.deco.id, "path" to it.deco.m["path"]) },
        "effect" to worn(u.id, "effect")?.let { mapOf("gif_path" to it.deco.m["gif_path"], "keys" to listOf<Any>()) },
        "entering_effect" to worn(u.id, "entering_effect")?.let { decoJson(it.deco, it) },
        "frame" to worn(u.id, "frame")?.let { decoJson(it.deco, it) },
        "country" to country(u.countryId), "group" to groupOf(u.id)?.let { mapOf("id" to it.id, "name" to it.name) },
        "wallet" to if (viewer == u.id) mapOf("diamond" to u.diamonds) else null,
        "is_charging_agent" to u.chargingAgent, "is_agency_agent" to u.agencyAgent, "agency_membership" to u.agencyMembership,
        "is_following" to isFollowing(viewer, u.id), "is_friend" to (isFollowing(viewer, u.id) && isFollowing(u.id, viewer ?: 0)),
        "current_room_uid" to u.roomUid, "profile_images" to u.images.map { mapOf("id" to it.first, "image_path" to it.second) },
        "followers_count" to followers(u.id).size, "karizma" to u.karizma, "contribution" to u.contribution,
        "level" to list("levels").getOrNull(u.level - 1)?.let { mapOf("icon" to url + it["icon"], "decoration" to mapOf("gif_path" to url + it["frame"])) },
        "score" to (score ?: u.karizma)
    )

    fun roomJson(r: Room, viewer: Int?) = mapOf(
        "owner" to userJson(user(r.owner), viewer), "uid" to r.uid, "short_overview" to r.overview,
        "cup" to cup(r).toString(), "is_active" to r.active, "name" to r.name, "creator_id" to r.owner.toString(),
        "created_at" to r.created, "id" to r.id, "disco" to r.disco, "participants_count" to r.members.size,
        "chairs" to r.chairs.size, "is_locked" to r.locked, "is_karizma_open" to r.karizmaOpen,
        "promotional_image_path" to r.image, "subject" to subject(r.subjectId),
        "theme" to list("themes").firstOrNull { it["id"] == r.themeId }, "chair_theme_path" to r.chairTheme,
        "messaging_active" to r.messaging, "frame" to worn(r.owner, "room_frame")?.let { decoJson(it.deco, it) },
        "type" to r.type, "game_price" to r.gamePrice
    )

    /** The room as one-to-room:room-info-updated carries it (other keys than the REST room). */
    fun roomInfo(r: Room) = mapOf(
        "uid" to r.uid, "cup" to cup(r).toString(), "name" to r.name, "id" to r.id, "disco" to r.disco,
        "is_locked" to if (r.locked) 1 else 0, "karizma_calculator_open" to r.karizmaOpen, "promotional_image" to r.image,
        "theme_path" to list("themes").firstOrNull { it["id"] == r.themeId }?.get("image_path"), "theme_id" to (r.themeId ?: 0),
        "chair_theme_path" to r.chairTheme, "messaging_active" to r.messaging, "type" to r.type, "game_price" to r.gamePrice,
        "supervisors" to listOf(mapOf("id" to r.owner, "is_admin" to 1)) + r.supervisors.map { mapOf("id" to it, "is_admin" to 0) }
    )

    fun pkJson(pk: Pk, started: Boolean) = mapOf(
        "started" to started, "blue_score" to pk.blue, "red_score" to pk.red,
        "blue_fans" to pk.blueFans.mapKeys { it.key.toString() }, "red_fans" to pk.redFans.mapKeys { it.key.toString() }
    )

    fun chairsChanged(r: Room) = toRoom(r.uid, "one-to-room:chairs-refreshed", chairsJson(r))

    fun chairsJson(r: Room) = r.chairs.map {
        mapOf("order" to it.order, "closed" to it.closed, "muted" to it.muted, "user_id" to (it.user?.toString() ?: ""), "karizma" to it.karizma)
    }

    fun groupJson(g: Group, viewer: Int) = mapOf(
        "id" to g.id, "uid" to g.id.toString(), "name" to g.name, "overview" to g.overview, "code" to g.code,
        "image_path" to g.image, "cover_path" to g.cover, "created_at" to g.created, "members_count" to g.members.size,
        "members" to g.members.take(10).map { userJson(user(it), viewer) }, "is_administrator" to (g.admin == viewer),
        "is_member" to (viewer in g.members), "total_revenue" to g.revenue
    )

    fun chatJson(m: Msg, c: Conv) = user(m.sender).let { s ->
        mapOf(
            "conversation" to c.uid, "uid" to m.uid, "receiver_id" to m.receiver, "sender_id" to m.sender, "created_at" to m.created,
            "type" to m.type, "value" to m.value,
            "meta" to mapOf("sender_image" to s.image, "sender_name" to s.name, "sender_gender" to s.gender)
        )
    }

    /**
     * A one-to-one message, stored and sent to both sides (the sender's app stores its own copy from
     * it); none passes a block. Without [deliver] it is only checked.
     */
    fun chat(u: U, convUid: String?, type: String, value: String, deliver: Boolean = true) {
        val c = convs[convUid] ?: fail(404, "No such conversation")
        if (u.id != c.a && u.id != c.b) fail(403, "Not your conversation")
        val other = c.other(u.id)
        if ((other to u.id) in blocks || (u.id to other) in blocks) fail(403, "This user can't be messaged")
        if (!deliver) return
        val m = Msg(UUID.randomUUID().toString(), u.id, other, type, value).also { c.messages += it }
        for (id in setOf(u.id, other)) toUser(id, "one-to-one:message-sent", chatJson(m, c))
    }

    /**
     * Takes a user out of a room: off their chair, out of the members and its events. The room hears
     * one-to-room:left; the user too when [kicked], which makes the app close the room.
     */
    fun leaveRoom(r: Room, id: Int, kicked: Boolean = false) {
        if (!r.members.remove(id)) return
        users[id]?.takeIf { it.roomUid == r.uid }?.roomUid = null
        val chair = r.chairs.firstOrNull { it.user == id }
        chair?.apply { user = null; muted = false }
        if (!kicked) unsubscribe(r.uid, id)
        toRoom(r.uid, "one-to-room:left", id.toString())
        if (kicked) unsubscribe(r.uid, id)
        if (chair != null) chairsChanged(r)
    }

    fun inPeriod(day: LocalDate, period: String?): Boolean {
        val today = LocalDate.now()
        return when (period) {
            "today" -> day == today
            "current_week" -> !day.isBefore(today.with(DayOfWeek.MONDAY))
            "current_month" -> day.year == today.year && day.month == today.month
            else -> true
        }
    }
}
