package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

/**
 * Pauses radar red-packet scanning only when the plaza id is non-null and DataCenter reports it as
 * a contained keyword.
 */
object PauseScanRedPackedCallback : (String?) -> Unit {
    override fun invoke(plazaId: String?) {
        plazaId?.let {
            if (DataCenter.instance.containsKeyword(it)) {
                RadarRedPacketsCenter.instance.pauseScanning()
            }
        }
    }

}
