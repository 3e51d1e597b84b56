/*
 * Turns every Linphone core callback into one line written to the injected AppLogger, so a
 * subclass registered with the core only has to handle the events it cares about. The overrides
 * marked final cannot be changed by subclasses. onCallStateChanged, onRegistrationStateChanged,
 * onAudioDeviceChanged and onAudioDevicesListUpdated are left open, so those four are where
 * subclass logic plugs in. A subclass that overrides one of them drops its log line unless it
 * calls super. Each body is a single logger.log call, and no callback keeps state or acts on the
 * core or the objects it is given.
 */
package app.connection

import app.contract.AppLogger

/**
 * "Boilerplate" класс. Не имеет никакой бизнес-логики. Логирует все поступающие события, кроме важных/нужных
 *
 * Перечень вызываемых событий см [org.linphone.core.CoreListener]
 */
abstract class LoggingCoreListener(
    val logger: AppLogger,
) : org.linphone.core.CoreListener {
    // region Accounts

    final override fun onAccountRegistrationStateChanged(
        core: org.linphone.core.Core,
        account: org.linphone.core.Account,
        state: org.linphone.core.RegistrationState?,
        message: String,
    ) = logger.log("state = $state, message = $message")

    /**
     * Only the auth method goes into the message. The authInfo object is not rendered.
     */
    final override fun onAuthenticationRequested(
        core: org.linphone.core.Core,
        authInfo: org.linphone.core.AuthInfo,
        method: org.linphone.core.AuthMethod,
    ) = logger.log("method = $method")

    //endregion

    // region Buddies

    final override fun onBuddyInfoUpdated(
        core: org.linphone.core.Core,
        linphoneFriend: org.linphone.core.Friend
    ) = logger.log("linphoneFriend = $linphoneFriend")

    //endregion

    // region Calls

    final override fun onCallCreated(core: org.linphone.core.Core, call: org.linphone.core.Call) =
        logger.log("invoke")

    /**
     * String templates render a null authenticationToken as the text null, so a missing token
     * still produces a line.
     */
    final override fun onCallEncryptionChanged(
        core: org.linphone.core.Core,
        call: org.linphone.core.Call,
        mediaEncryptionEnabled: Boolean,
        authenticationToken: String?,
    ) = logger.log("call = $call, mediaEncryptionEnabled = $mediaEncryptionEnabled, authenticationToken = $authenticationToken")

    /**
     * Both IDs go into one line, so an old call ID can be matched to its replacement from the log
     * alone.
     */
    final override fun onCallIdUpdated(
        core: org.linphone.core.Core,
        previousCallId: String,
        currentCallId: String
    ) = logger.log("previousCallId = $previousCallId, currentCallId = $currentCallId")

    /**
     * Logs only a fixed word. The callLog contents are not rendered.
     */
    final override fun onCallLogUpdated(
        core: org.linphone.core.Core,
        callLog: org.linphone.core.CallLog
    ) = logger.log("invoke")

    /**
     * Open, unlike most callbacks here, so a subclass can react to call state changes. A null
     * state prints as state = null.
     */
    override fun onCallStateChanged(
        core: org.linphone.core.Core,
        call: org.linphone.core.Call,
        state: org.linphone.core.Call.State?,
        message: String,
    ) = logger.log("state = $state, message = $message")

    /**
     * Both call and callStats are rendered through their string conversion, so the text depends on
     * how the library implements it.
     */
    final override fun onCallStatsUpdated(
        core: org.linphone.core.Core,
        call: org.linphone.core.Call,
        callStats: org.linphone.core.CallStats,
    ) = logger.log("call = $call, callStats = $callStats")

    /**
     * dtmf arrives as an Int and is logged as that number, not converted to a key character.
     */
    final override fun onDtmfReceived(core: org.linphone.core.Core, call: org.linphone.core.Call, dtmf: Int) =
        logger.log("call = $call, dtmf = $dtmf")

    /**
     * Logs a fixed word with no calibration details. The result arrives separately through
     * onEcCalibrationResult.
     */
    final override fun onEcCalibrationAudioInit(core: org.linphone.core.Core) = logger.log("invoke")

    final override fun onEcCalibrationAudioUninit(core: org.linphone.core.Core) = logger.log("call")

    /**
     * delayMs is logged exactly as received. A null status prints as null.
     */
    final override fun onEcCalibrationResult(
        core: org.linphone.core.Core,
        status: org.linphone.core.EcCalibratorStatus?,
        delayMs: Int,
    ) = logger.log("status = $status, delayMs = $delayMs")

    /**
     * Logs a fixed word only. The core argument is not rendered.
     */
    final override fun onFirstCallStarted(core: org.linphone.core.Core) = logger.log("call")

    /**
     * The chatRoom is not included, so this line does not say which room is composing.
     */
    final override fun onIsComposingReceived(
        core: org.linphone.core.Core,
        chatRoom: org.linphone.core.ChatRoom
    ) = logger.log("invoke")

    /**
     * Logs the same fixed word as onFirstCallStarted, so only the surrounding log context tells
     * the two apart.
     */
    final override fun onLastCallEnded(core: org.linphone.core.Core) = logger.log("call")

    final override fun onNotifyPresenceReceived(
        core: org.linphone.core.Core,
        linphoneFriend: org.linphone.core.Friend
    ) = logger.log("invoke")

    /**
     * A nullable state prints as null when the library passes none.
     */
    final override fun onPublishStateChanged(
        core: org.linphone.core.Core,
        linphoneEvent: org.linphone.core.Event,
        state: org.linphone.core.PublishState?,
    ) = logger.log("linphoneEvent = $linphoneEvent, state = $state")

    /**
     * referTo is logged as the raw string the core passes in.
     */
    final override fun onReferReceived(core: org.linphone.core.Core, referTo: String) = logger.log("referTo = $referTo")

    /**
     * Open, so a subclass can act on registration through proxyConfig. The account-based
     * onAccountRegistrationStateChanged stays final and only logs.
     */
    override fun onRegistrationStateChanged(
        core: org.linphone.core.Core,
        proxyConfig: org.linphone.core.ProxyConfig,
        state: org.linphone.core.RegistrationState?,
        message: String,
    ) = logger.log("state = $state, message = $message")

    /**
     * Only the event name is written. The body Content and the event object are left out.
     */
    final override fun onSubscribeReceived(
        core: org.linphone.core.Core,
        linphoneEvent: org.linphone.core.Event,
        subscribeEvent: String,
        body: org.linphone.core.Content,
    ) = logger.log("subscribeEvent = $subscribeEvent")

    /**
     * The parameter keeps its spelling transfered, and its state is labelled callState in the
     * message.
     */
    final override fun onTransferStateChanged(
        core: org.linphone.core.Core,
        transfered: org.linphone.core.Call,
        state: org.linphone.core.Call.State?,
    ) = logger.log("transfered = $transfered, callState = $state")

    //endregion

    // region Chat

    final override fun onChatRoomEphemeralMessageDeleted(
        core: org.linphone.core.Core,
        chatRoom: org.linphone.core.ChatRoom
    ) = logger.log("invoke")

    /**
     * Only the chatRoom is rendered. Nothing here marks messages as read.
     */
    final override fun onChatRoomRead(core: org.linphone.core.Core, chatRoom: org.linphone.core.ChatRoom) =
        logger.log("chatRoom = $chatRoom")

    /**
     * A nullable room state prints as null.
     */
    final override fun onChatRoomStateChanged(
        core: org.linphone.core.Core,
        chatRoom: org.linphone.core.ChatRoom,
        state: org.linphone.core.ChatRoom.State?,
    ) = logger.log("chatRoom = $chatRoom, state = $state")

    /**
     * The new subject is not read from the room. Only the room object is rendered.
     */
    final override fun onChatRoomSubjectChanged(
        core: org.linphone.core.Core,
        chatRoom: org.linphone.core.ChatRoom
    ) = logger.log("chatRoom = $chatRoom")

    /**
     * Both the room and the message object are rendered through their string conversion.
     */
    final override fun onMessageReceived(
        core: org.linphone.core.Core,
        chatRoom: org.linphone.core.ChatRoom,
        message: org.linphone.core.ChatMessage,
    ) = logger.log("chatRoom = $chatRoom, message = $message")

    /**
     * Logs a fixed word only, so the undecryptable message itself does not reach the log.
     */
    final override fun onMessageReceivedUnableDecrypt(
        core: org.linphone.core.Core,
        chatRoom: org.linphone.core.ChatRoom,
        message: org.linphone.core.ChatMessage,
    ) = logger.log("invoke")

    /**
     * Logs a fixed word only. The sent message and the room are not rendered.
     */
    final override fun onMessageSent(
        core: org.linphone.core.Core,
        chatRoom: org.linphone.core.ChatRoom,
        message: org.linphone.core.ChatMessage,
    ) = logger.log("invoke")

    //endregion

    // region Audio Device Management

    override fun onAudioDeviceChanged(
        core: org.linphone.core.Core,
        audioDevice: org.linphone.core.AudioDevice,
    ) = logger.log("audioDevice = ${audioDevice.type}")

    /**
     * Open, so a subclass can re-read the device list when it changes. By default it only logs a
     * fixed word.
     */
    override fun onAudioDevicesListUpdated(core: org.linphone.core.Core) = logger.log("call")

    //endregion

    // region Call Messages Management

    final override fun onInfoReceived(
        core: org.linphone.core.Core,
        call: org.linphone.core.Call,
        message: org.linphone.core.InfoMessage,
    ) = logger.log("invoke")

    //endregion

    // region Conferences Management

    final override fun onConferenceStateChanged(
        core: org.linphone.core.Core,
        conference: org.linphone.core.Conference,
        state: org.linphone.core.Conference.State?,
    ) = logger.log("conference = $conference, state = $state")

    //endregion

    // region Friends

    final override fun onFriendListCreated(
        core: org.linphone.core.Core,
        friendList: org.linphone.core.FriendList
    ) = logger.log("invoke")

    /**
     * Only the removed list is rendered.
     */
    final override fun onFriendListRemoved(
        core: org.linphone.core.Core,
        friendList: org.linphone.core.FriendList
    ) = logger.log("friendList = $friendList")

    /**
     * Logs both the friend and the url given with the subscription request.
     */
    final override fun onNewSubscriptionRequested(
        core: org.linphone.core.Core,
        linphoneFriend: org.linphone.core.Friend,
        url: String,
    ) = logger.log("linphoneFriend = $linphoneFriend, url = $url")

    /**
     * All three values go into one line, and presenceModel is rendered through its string
     * conversion.
     */
    final override fun onNotifyPresenceReceivedForUriOrTel(
        core: org.linphone.core.Core,
        linphoneFriend: org.linphone.core.Friend,
        uriOrTel: String,
        presenceModel: org.linphone.core.PresenceModel,
    ) = logger.log("linphoneFriend = $linphoneFriend, uriOrTel = $uriOrTel, presenceModel = $presenceModel")

    /**
     * A nullable subscription state prints as null.
     */
    final override fun onSubscriptionStateChanged(
        core: org.linphone.core.Core,
        linphoneEvent: org.linphone.core.Event,
        state: org.linphone.core.SubscriptionState?,
    ) = logger.log("linphoneEvent = $linphoneEvent, state = $state")

    //endregion

    // region Miscellaneous

    final override fun onConfiguringStatus(
        core: org.linphone.core.Core,
        state: org.linphone.core.ConfiguringState?,
        message: String?,
    ) = logger.log("status = $state, message = $message")

    /**
     * A null state prints as null, and the message text is appended unchanged.
     */
    final override fun onGlobalStateChanged(
        core: org.linphone.core.Core,
        state: org.linphone.core.GlobalState?,
        message: String,
    ) = logger.log("state = $state, message = $message")

    /**
     * Logs status, userId and info together in one line.
     */
    final override fun onImeeUserRegistration(
        core: org.linphone.core.Core,
        status: Boolean,
        userId: String,
        info: String,
    ) = logger.log("status = $status, userId = $userId, info = $info")

    /**
     * Both numbers are logged raw and no percentage is computed. For offset 512 and total 2048 the
     * line reads offset = 512, total = 2048.
     */
    final override fun onLogCollectionUploadProgressIndication(
        core: org.linphone.core.Core,
        offset: Int,
        total: Int,
    ) = logger.log("offset = $offset, total = $total")

    /**
     * A nullable upload state prints as null, followed by the info text.
     */
    final override fun onLogCollectionUploadStateChanged(
        core: org.linphone.core.Core,
        state: org.linphone.core.Core.LogCollectionUploadState?,
        info: String,
    ) = logger.log("state = $state, info = $info")

    /**
     * Only the reachability flag is logged. Nothing here reacts to a network loss.
     */
    final override fun onNetworkReachable(core: org.linphone.core.Core, reachable: Boolean) =
        logger.log("reachable = $reachable")

    /**
     * Only the notified event name is written. The body Content is left out.
     */
    final override fun onNotifyReceived(
        core: org.linphone.core.Core,
        linphoneEvent: org.linphone.core.Event,
        notifiedEvent: String,
        body: org.linphone.core.Content,
    ) = logger.log("notifiedEvent = $notifiedEvent")

    /**
     * result is nullable and prints as null when no code text is passed.
     */
    final override fun onQrcodeFound(core: org.linphone.core.Core, result: String?) =
        logger.log("result = $result")

    /**
     * version and url are both nullable and print as null when absent.
     */
    final override fun onVersionUpdateCheckResultReceived(
        core: org.linphone.core.Core,
        result: org.linphone.core.VersionUpdateCheckResult,
        version: String?,
        url: String?,
    ) = logger.log("result = $result, version = $version, url = $url")

    //endregion
}
