package com.netflix.games.social.ui.models

/** A report of a player from the report sheet: what is inappropriate and the reporter's words. */
data class ReportDetails(
    val playerId: String,
    val playerName: String,
    val inappropriateHandle: Boolean,
    val inappropriateBehavior: Boolean,
    val additionalInfo: String,
)

/** The report the list screens send is the report sheet's [ReportDetails]. */
typealias PlayerReport = ReportDetails
