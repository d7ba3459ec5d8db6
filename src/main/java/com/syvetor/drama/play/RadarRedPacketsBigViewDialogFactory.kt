package com.syvetor.drama.play

import android.content.Context

import unnamed.Function0

class RadarRedPacketsBigViewDialogFactory(private val context: Context) : Function0<RadarRedPacketsBigViewDialog> {
    override fun invoke(): RadarRedPacketsBigViewDialog {
        return RadarRedPacketsBigViewDialog(context)
    }
}
