package com.melnolor.list

import com.norvotec.refactorresponse.FilterField
import query.QueryParamsBuilder

 /**
  * When enabled, sets the MelnolorFirst query parameter to "true". Otherwise it removes the parameter
  * so no earlier value remains.
  */
 internal class MelnolorFirstFilterAction(val melnolorFirstEnabled: Boolean): (QueryParamsBuilder) -> Unit  {
     override fun invoke(builder: QueryParamsBuilder) {
         if (melnolorFirstEnabled) {
             builder[FilterField.Known.MelnolorFirst.value] = "true"

             return

         }
         builder.remove(FilterField.Known.MelnolorFirst.value)
     }
 }
