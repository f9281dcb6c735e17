package com.briribex.android.podsnote.model.card.data
