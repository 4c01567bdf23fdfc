/*
 * A stand-in for the app's backend, for development and tests: the REST API of
 * network/api/ApiServices.kt (README, "REST paths") and the socket.io events of the room service,
 * both on one port, over an in-memory store that starts from src/main/resources/catalogue.json and
 * is lost when the server stops. Sign-in creates or finds the user and issues the token that every
 * other call must carry. Nothing is real: no payment is ever credited, no voice is carried.
 *
 * As a program: README, "Stand-in server". In tests: val server = StubServer.start(0), then point
 * the app's settings voicechat.api.url and voicechat.socket.url at server.url; server.stop() ends it.
 */
package com.midavo.voicechat.stubserver

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.fasterxml.jackson.databind.ObjectMapper
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelPipeline
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpMethod
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpUtil
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.QueryStringDecoder
import io.netty.handler.codec.http.multipart.Attribute
import io.netty.handler.codec.http.multipart.FileUpload
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StubServer private constructor(val port: Int) {
    private val json = ObjectMapper()

    @Suppress("UNCHECKED_CAST")
    val store = Store(json.readValue(StubServer::class.java.getResource("/catalogue.json"), Map::class.java) as Map<String, Any?>)
    private val routes = routes(store)
    private val io = SocketIOServer(Configuration().also {
        it.port = port; it.isAllowCustomRequests = true; it.isUseLinuxNativeEpoll = false
        it.maxHttpContentLength = 20 shl 20; it.maxFramePayloadLength = 1 shl 20
    })
    private val timers = Executors.newSingleThreadScheduledExecutor { Thread(it, "stub-server-timers").apply { isDaemon = true } }

    /** The address both settings take: REST paths are relative to it, socket.io is at its root. */
    val url = "http://127.0.0.1:$port/"

    companion object {
        /** Starts a server on [port], or on a free port when it is 0. */
        fun start(port: Int = 0) = StubServer(if (port != 0) port else ServerSocket(0).use { it.localPort }).apply { start() }
    }

    private fun start() {
        store.url = url
        store.toRoom = { room, event, data -> io.getRoomOperations(room).sendEvent(event, data) }
        store.toUser = { user, event, data -> clientsOf(user).forEach { it.sendEvent(event, data) } }
        store.unsubscribe = { room, user -> clientsOf(user).forEach { it.leaveRoom(room) } }
        io.setPipelineFactory(object : SocketIOChannelInitializer() {
            override fun addSocketioHandlers(pipeline: ChannelPipeline) {
                super.addSocketioHandlers(pipeline)
                pipeline.addBefore(AUTHORIZE_HANDLER, "rest", Rest())
            }
        })
        socketEvents()
        io.start()
        // the app answers every "pong" with "ping" and takes it as a sign that the line is alive
        timers.scheduleAtFixedRate({ io.broadcastOperations.sendEvent("pong") }, 25, 25, TimeUnit.SECONDS)
    }

    fun stop() {
        timers.shutdownNow()
        io.stop()
    }

    /** Serves every HTTP request that is not socket.io's. */
    @ChannelHandler.Sharable
    private inner class Rest : ChannelInboundHandlerAdapter() {
        override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
            if (msg !is FullHttpRequest || msg.uri().startsWith("/socket.io")) { ctx.fireChannelRead(msg); return }
            val keepAlive = HttpUtil.isKeepAlive(msg)
            val (code, type, body) = try { answer(msg) } finally { msg.release() }
            val res = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(code), Unpooled.wrappedBuffer(body))
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, type).setInt(HttpHeaderNames.CONTENT_LENGTH, body.size)
            HttpUtil.setKeepAlive(res, keepAlive)
            ctx.writeAndFlush(res).let { if (!keepAlive) it.addListener(ChannelFutureListener.CLOSE) }
        }
    }

    private fun answer(req: FullHttpRequest): Triple<Int, String, ByteArray> {
        val query = QueryStringDecoder(req.uri())
        val path = query.path().trim('/')
        if (req.method() == HttpMethod.GET && path.startsWith("files/")) {
            val bytes = synchronized(store) { store.files[path.removePrefix("files/")] }
            return if (bytes != null) Triple(200, "image/jpeg", bytes) else Triple(404, "text/plain", byteArrayOf())
        }
        val params = query.parameters().mapValues { it.value.toMutableList() }.toMutableMap()
        val files = mutableListOf<ByteArray>()
        if (req.method() == HttpMethod.POST && req.content().isReadable) {
            val form = HttpPostRequestDecoder(req)
            try {
                for (d in form.bodyHttpDatas) when (d) {
                    is FileUpload -> files += d.get()
                    is Attribute -> params.getOrPut(d.name) { mutableListOf() } += d.value
                }
            } finally { form.destroy() }
        }
        val key = "${req.method()} $path"
        val (code, reply) = try {
            val route = routes[key] ?: fail(404, "No such path: $key")
            val call = Req(store, params, files, req.headers().get(HttpHeaderNames.AUTHORIZATION), req.headers().get(HttpHeaderNames.HOST) ?: "127.0.0.1:$port")
            synchronized(store) {
                if (key !in OPEN) call.me
                200 to route(call)
            }
        } catch (e: HttpError) {
            e.code to mapOf("message" to e.message)
        }
        return Triple(code, "application/json", json.writeValueAsBytes(reply))
    }

    // Socket.io: the handshake names the user (query user_id); events act on the room the payload names

    private fun clientsOf(user: Int) = io.allClients.filter { it.get<Int>("user") == user }
    private fun Any?.f(k: String) = (this as? Map<*, *>)?.get(k)
    private fun Any?.int(k: String) = f(k)?.toString()?.toDoubleOrNull()?.toInt()
    // a list, one number, or a list as text: the app's org.json puts a Kotlin list into an object as its text "[1, 2]"
    private fun Any?.ints(k: String) = (f(k) as? List<*> ?: f(k)?.toString()?.trim('[', ']')?.split(',').orEmpty())
        .mapNotNull { it.toString().trim().toDoubleOrNull()?.toInt() }

    /** Runs [h] for an event of a signed-in user, in the room the payload names when it names one. */
    private fun on(event: String, h: (c: SocketIOClient, u: U, r: Room?, d: Any?) -> Unit) =
        io.addEventListener(event, Any::class.java) { c, d, _ ->
            synchronized(store) {
                val u = store.users[c.get<Int>("user")] ?: return@synchronized
                val r = (d.f("room") ?: d as? String)?.let { store.rooms[it.toString()] }
                runCatching { h(c, u, r, d) }.onFailure { if (it !is HttpError) it.printStackTrace() }
            }
        }

    private fun socketEvents() {
        io.addConnectListener { c ->
            val id = c.handshakeData.getSingleUrlParam("user_id")?.toIntOrNull()
            if (synchronized(store) { store.users[id] } == null) c.disconnect() else c.set("user", id)
        }
        val gone: (SocketIOClient) -> Unit = { c ->
            synchronized(store) {
                val u = store.users[c.get<Int>("user")]
                val r = store.rooms[u?.roomUid]
                if (u != null && r != null && clientsOf(u.id).none { it != c && r.uid in it.allRooms }) store.leaveRoom(r, u.id)
            }
        }
        io.addDisconnectListener { gone(it) }
        on("s-disconnect") { c, _, _, _ -> gone(c) }
        on("ping") { _, _, _, _ -> }
        on("pingoo") { _, _, _, _ -> }

        on("one-to-room:join") { c, u, r, _ ->
            r ?: return@on
            if (u.id in r.bans) return@on c.sendEvent("one-to-room:left", u.id.toString())
            store.rooms[u.roomUid]?.takeIf { it != r }?.let { store.leaveRoom(it, u.id) }
            c.joinRoom(r.uid)
            u.roomUid = r.uid
            if (r.members.add(u.id)) io.getRoomOperations(r.uid).sendEvent("one-to-room:joined", c, store.userJson(u))
            c.sendEvent("one-to-room:room-info-updated", store.roomInfo(r))
            c.sendEvent("one-to-room:participants-refreshed", r.members.map { store.userJson(store.user(it)) })
            c.sendEvent("one-to-room:chairs-refreshed", store.chairsJson(r))
            c.sendEvent("one-to-room:disco-set", mapOf("disco" to r.disco))
        }
        on("one-to-room:leave") { _, u, r, d ->
            r ?: return@on
            val target = d.int("user_id") ?: u.id
            if (target == u.id || (store.isAdmin(r, u.id) && target != r.owner)) store.leaveRoom(r, target, kicked = target != u.id)
        }
        on("one-to-room:room-info-updated") { _, _, r, _ -> r?.let { store.toRoom(it.uid, "one-to-room:room-info-updated", store.roomInfo(it)) } }
        on("one-to-room:message-send") { _, u, r, d ->
            if (r == null || u.id !in r.members) return@on
            val gift = d.f("is_gift") == true
            if (!gift && !r.messaging && !store.isAdmin(r, u.id)) return@on
            val to = d.ints("to_user")
            val meta = d.f("meta")
            store.toRoom(r.uid, "one-to-room:message-sent", mapOf(
                "sender" to u.id, "senderUser" to store.userJson(u), "text" to d.f("text"), "is_gift" to gift,
                "gift_count" to d.int("gift_count"), "decoration" to d.int("decoration_id")?.let { store.decos[it] }?.let { store.decoJson(it) },
                "receiver" to to.ifEmpty { null }, "receiverUser" to to.firstOrNull()?.let { store.users[it] }?.let { store.userJson(it) },
                "created_at" to now(), "cup" to store.cup(r), "exclusive-chat-box" to u.exclusiveChatBox, "meta" to meta,
                "number1" to meta.int("number1"), "number2" to meta.int("number2"), "number3" to meta.int("number3")))
        }
        on("one-to-room:fill-chair") { c, u, r, d ->
            if (r == null || u.id !in r.members) return@on
            val chair = r.chairs.firstOrNull { it.order == d.int("chair_number") }
            if (chair == null || chair.user != null || chair.closed) return@on c.sendEvent("one-to-room:chairs-refreshed", store.chairsJson(r))
            r.chairs.filter { it.user == u.id }.forEach { it.user = null; it.muted = false }
            chair.user = u.id
            store.chairsChanged(r)
        }
        on("one-to-room:leave-chair") { _, u, r, d ->
            r ?: return@on
            val target = d.int("user_id") ?: u.id
            if (target != u.id && !store.isAdmin(r, u.id)) return@on
            r.chairs.filter { it.user == target }.forEach { it.user = null; it.muted = false }
            store.chairsChanged(r)
        }
        on("one-to-room:toggle-mute-chair") { _, u, r, d ->
            val chair = r?.chairs?.firstOrNull { it.order == d.int("chair_number") } ?: return@on
            if (chair.user != u.id && !store.isAdmin(r, u.id)) return@on
            chair.muted = !chair.muted
            store.chairsChanged(r)
        }
        on("one-to-room:toggle-close-chair") { _, u, r, d ->
            if (r == null || !store.isAdmin(r, u.id)) return@on
            val orders = d.ints("chair_number")
            r.chairs.filter { it.order in orders }.forEach { it.closed = !it.closed; if (it.closed) it.user = null }
            store.chairsChanged(r)
        }
        on("one-to-room:fill-chair-request") { _, u, r, d ->
            if (r == null || u.id !in r.members) return@on
            val target = d.int("user_id") ?: return@on
            store.toUser(target, "one-to-room:fill-chair-requested", mapOf(
                "user_id" to target.toString(), "chair" to (d.int("chair_number")?.toString() ?: "null"),
                "invitation_from" to u.name, "title" to "${u.name} invites you to a chair"))
        }
        on("one-to-room:heart-beat-send") { _, u, r, d ->
            if (r != null && u.id in r.members) store.toRoom(r.uid, "one-to-room:heart-beat-sent", mapOf("id" to d.int("id")))
        }
        on("one-to-room:set-disco") { _, u, r, d ->
            if (r == null || !store.isAdmin(r, u.id)) return@on
            r.disco = d.int("disco") ?: 0
            store.toRoom(r.uid, "one-to-room:disco-set", mapOf("disco" to r.disco))
        }
        on("one-to-room:update-pk") { _, u, r, d ->
            val minutes = d.int("minutes") ?: return@on
            if (r == null || !store.isAdmin(r, u.id) || r.pk != null) return@on
            val pk = Pk().also { r.pk = it }
            store.toRoom(r.uid, "one-to-room:pk-updated", store.pkJson(pk, true))
            timers.schedule({
                synchronized(store) { r.pk = null; store.toRoom(r.uid, "one-to-room:pk-updated", store.pkJson(pk, false)) }
            }, minutes * minute(), TimeUnit.MILLISECONDS)
        }
        on("one-to-room:game-sos-start") { _, u, r, d ->
            if (r == null || u.id !in r.members) return@on
            val game = mutableMapOf<String, Any?>(
                "id" to UUID.randomUUID().toString(), "room" to r.uid, "player_1" to u.id.toString(), "player_2" to null,
                "selected_prize" to d.f("selected_prize"), "started" to false, "finish" to false, "winner" to 0,
                "player_1_bid" to d.f("player_1_bid"), "player_2_bid" to null)
            if (u.diamonds < prize(game)) return@on
            store.games[game["id"] as String] = game
            store.toRoom(r.uid, "one-to-room:game-sos-info-updated", game - "player_1_bid")
        }
        on("one-to-room:game-sos-join") { _, u, r, d ->
            val game = store.games[d.f("id")] ?: return@on
            val p1 = store.user(game["player_1"].toString().toInt())
            if (game["started"] == true || p1 == u || u.diamonds < prize(game)) return@on
            val bids = listOf("stone", "scissors", "paper")
            val b1 = bids.indexOf(game["player_1_bid"]); val b2 = bids.indexOf(d.f("player_2_bid"))
            // stone beats scissors beats paper beats stone
            val winner = when { b1 == b2 -> null; (b1 + 1) % 3 == b2 -> p1; else -> u }
            winner?.let { w -> val loser = if (w == p1) u else p1; loser.diamonds -= prize(game); w.diamonds += prize(game) }
            game += mapOf("player_2" to u.id.toString(), "player_2_bid" to d.f("player_2_bid"), "started" to true, "finish" to true, "winner" to (winner?.id ?: 0))
            store.toRoom(game["room"] as String, "one-to-room:game-sos-info-updated", game)
        }
        on("one-to-one:message-send") { _, u, _, d ->
            store.chat(u, d.f("conversation")?.toString(), d.f("type")?.toString() ?: "text", d.f("value")?.toString().orEmpty())
        }
        on("one-to-room:message-read") { _, u, _, d ->
            val m = store.convs[d.f("conversation")]?.messages?.firstOrNull { it.uid == d.f("uid") && it.receiver == u.id } ?: return@on
            store.toUser(m.sender, "one-to-room:message-read", mapOf("uid" to m.uid, "conversation" to d.f("conversation")))
        }
    }

    /** A minute of a PK round in milliseconds: the system property stubserver.minute.ms when set (tests shorten it), else a minute. */
    private fun minute() = System.getProperty("stubserver.minute.ms")?.toLong() ?: 60_000L

    private fun prize(game: Map<String, Any?>) = when (game["selected_prize"]) { "#1" -> 100; "#2" -> 1000; "#3" -> 5000; else -> 10000 }
}

/** Starts the server on the port given as the first argument (8080 without one) and keeps it running. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in server on port ${server.port}: point voicechat.api.url and voicechat.socket.url at http://<this machine>:${server.port}/")
    Thread.currentThread().join()
}
