package com.netflix.nfgsdk.internal.graphql.data.fragment

/** A consent's fields, as the confirm-trial screen builds one: its key, whether required, its label and its checked state. */
fun ConsentItem(id: String, required: Boolean, label: ConsentFields.Label?, checked: Boolean): ConsentFields =
    ConsentFields(consentKey = id, required = required, label = label, isPreChecked = checked)
