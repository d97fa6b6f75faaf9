/*
 * The command values that Selected stores in its command field and hands to the JSON helper under
 * the key command.
 */
package com.netflix.cl.model;

/**
 * CL enum CommandValue; its JSON form is the constant name.
 */
public enum CommandValue {
    AcceptFriendRequestCommand,
    BackCommand,
    BlockPlayerCommand,
    CancelCommand,
    CloseCommand,
    DeclineFriendRequestCommand,
    LearnMoreCommand,
    RefreshCommand,
    RemoveFriendCommand,
    ReportPlayerCommand,
    SelectCommand,
    SendFriendRequestCommand,
    UnblockPlayerCommand,
    WebViewAlertCloseCommand
}
