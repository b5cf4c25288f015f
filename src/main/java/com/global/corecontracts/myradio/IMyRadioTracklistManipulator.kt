package com.global.corecontracts.myradio

/** The model behind a brand's My Radio tracklist. */
interface IMyRadioTracklistManipulator
