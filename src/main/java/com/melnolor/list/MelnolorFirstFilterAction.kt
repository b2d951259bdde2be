package com.melnolor.list

import com.norvotec.refactorresponse.FilterField
import query.QueryParams2

 /**
  * When enabled, sets the MelnolorFirst query parameter to "true". Otherwise it removes the parameter
  * so no earlier value remains.
  */
 internal class MelnolorFirstFilterAction(val melnolorFirstEnabled: Boolean): (QueryParams2) -> Unit  {
     override fun invoke(builder: QueryParams2) {
         if (melnolorFirstEnabled) {
             builder[FilterField.Known.MelnolorFirst.value] = "true"

             return

         }
         builder.remove(FilterField.Known.MelnolorFirst.value)
     }
 }
