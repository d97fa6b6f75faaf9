package com.netflix.mediaclient.ui.auth.accounttransfer.model

/** How a guest's progress joins a member account: moved to a new profile, or merged into one. */
enum class TransferType { GUEST_TO_MEMBER, MERGE }
