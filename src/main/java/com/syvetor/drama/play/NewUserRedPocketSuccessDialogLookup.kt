/*
 * Creates a new NewUserRedPocketSuccessDialogV3 for the play screen each time it is invoked.
 */
package com.syvetor.drama.play

class NewUserRedPocketSuccessDialogLookup(private val activity: DramaPlayActivity) : () -> NewUserRedPocketSuccessDialogV3 {
    override fun invoke(): NewUserRedPocketSuccessDialogV3 {
        return NewUserRedPocketSuccessDialogV3(activity)
    }

}
