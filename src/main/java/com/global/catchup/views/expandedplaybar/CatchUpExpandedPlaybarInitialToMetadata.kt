/*
 * Maps every InitialIntent to the GetMetadataAction object and ignores the intent's contents.
 */
package com.global.catchup.views.expandedplaybar

@Suppress("ObjectPropertyName")
internal val CatchUpExpandedPlaybarInitialToMetadata =
    { intent: CatchUpExpandedPlaybarIntent.InitialIntent ->
      CatchUpExpandedPlaybarAction.GetMetadataAction }
