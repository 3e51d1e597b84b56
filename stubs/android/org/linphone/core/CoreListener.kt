// Stand-in for Linphone's CoreListener (linphone-sdk-android is not served): every callback the
// app's LoggingCoreListener overrides, each with an empty default.
package org.linphone.core

/**
 * Every callback has an empty default here, so a listener may override any subset of them. In the
 * SDK these are interface methods without bodies, and the empty defaults come from
 * CoreListenerStub. The Core in this stub only ever calls the registration, call-created and
 * call-state callbacks.
 */
interface CoreListener {
    fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState?, message: String) {}
    fun onAuthenticationRequested(core: Core, authInfo: AuthInfo, method: AuthMethod) {}
    fun onBuddyInfoUpdated(core: Core, linphoneFriend: Friend) {}
    fun onCallCreated(core: Core, call: Call) {}
    fun onCallEncryptionChanged(core: Core, call: Call, mediaEncryptionEnabled: Boolean, authenticationToken: String?) {}
    fun onCallIdUpdated(core: Core, previousCallId: String, currentCallId: String) {}
    fun onCallLogUpdated(core: Core, callLog: CallLog) {}
    fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {}
    fun onCallStatsUpdated(core: Core, call: Call, callStats: CallStats) {}
    fun onDtmfReceived(core: Core, call: Call, dtmf: Int) {}
    fun onEcCalibrationAudioInit(core: Core) {}
    fun onEcCalibrationAudioUninit(core: Core) {}
    fun onEcCalibrationResult(core: Core, status: EcCalibratorStatus?, delayMs: Int) {}
    fun onFirstCallStarted(core: Core) {}
    fun onIsComposingReceived(core: Core, chatRoom: ChatRoom) {}
    fun onLastCallEnded(core: Core) {}
    fun onNotifyPresenceReceived(core: Core, linphoneFriend: Friend) {}
    fun onPublishStateChanged(core: Core, linphoneEvent: Event, state: PublishState?) {}
    fun onReferReceived(core: Core, referTo: String) {}
    fun onRegistrationStateChanged(core: Core, proxyConfig: ProxyConfig, state: RegistrationState?, message: String) {}
    fun onSubscribeReceived(core: Core, linphoneEvent: Event, subscribeEvent: String, body: Content) {}
    fun onTransferStateChanged(core: Core, transfered: Call, state: Call.State?) {}
    fun onChatRoomEphemeralMessageDeleted(core: Core, chatRoom: ChatRoom) {}
    fun onChatRoomRead(core: Core, chatRoom: ChatRoom) {}
    fun onChatRoomStateChanged(core: Core, chatRoom: ChatRoom, state: ChatRoom.State?) {}
    fun onChatRoomSubjectChanged(core: Core, chatRoom: ChatRoom) {}
    fun onMessageReceived(core: Core, chatRoom: ChatRoom, message: ChatMessage) {}
    fun onMessageReceivedUnableDecrypt(core: Core, chatRoom: ChatRoom, message: ChatMessage) {}
    fun onMessageSent(core: Core, chatRoom: ChatRoom, message: ChatMessage) {}
    fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) {}
    fun onAudioDevicesListUpdated(core: Core) {}
    fun onInfoReceived(core: Core, call: Call, message: InfoMessage) {}
    fun onConferenceStateChanged(core: Core, conference: Conference, state: Conference.State?) {}
    fun onFriendListCreated(core: Core, friendList: FriendList) {}
    fun onFriendListRemoved(core: Core, friendList: FriendList) {}
    fun onNewSubscriptionRequested(core: Core, linphoneFriend: Friend, url: String) {}
    fun onNotifyPresenceReceivedForUriOrTel(core: Core, linphoneFriend: Friend, uriOrTel: String, presenceModel: PresenceModel) {}
    fun onSubscriptionStateChanged(core: Core, linphoneEvent: Event, state: SubscriptionState?) {}
    fun onConfiguringStatus(core: Core, state: ConfiguringState?, message: String?) {}
    fun onGlobalStateChanged(core: Core, state: GlobalState?, message: String) {}
    fun onImeeUserRegistration(core: Core, status: Boolean, userId: String, info: String) {}
    fun onLogCollectionUploadProgressIndication(core: Core, offset: Int, total: Int) {}
    fun onLogCollectionUploadStateChanged(core: Core, state: Core.LogCollectionUploadState?, info: String) {}
    fun onNetworkReachable(core: Core, reachable: Boolean) {}
    fun onNotifyReceived(core: Core, linphoneEvent: Event, notifiedEvent: String, body: Content) {}
    fun onQrcodeFound(core: Core, result: String?) {}
    fun onVersionUpdateCheckResultReceived(core: Core, result: VersionUpdateCheckResult, version: String?, url: String?) {}
}
