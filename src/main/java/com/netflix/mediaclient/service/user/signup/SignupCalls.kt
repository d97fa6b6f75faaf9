package com.netflix.mediaclient.service.user.signup

import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation

/** The account upgrade's answer: the sign-up flow it opens. */
internal val NgpAccountUpgradeMutation.Data.accountUpgradeConfig: NgpAccountUpgradeMutation.NgpAccountUpgrade?
    get() = ngpAccountUpgrade
