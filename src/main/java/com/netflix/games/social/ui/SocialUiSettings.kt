package com.netflix.games.social.ui

/** The social UI's settings the social UI agent keeps from its start (none are read yet). */
class SocialUiSettings
