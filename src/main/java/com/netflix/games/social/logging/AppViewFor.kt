package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship

/** The player sheet's name for the CL view of a player with [relationship] ([SocialRelationship.appView]). */
fun appViewFor(relationship: SocialRelationship): AppView = relationship.appView
