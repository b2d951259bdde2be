/*
 * Holds one address suggestion: the place id from an autocomplete prediction and the text to
 * display. Two suggestions are equal only when both the id and the text match.
 */
package com.melnolor.location

import androidx.compose.ui.text.AnnotatedString

public class AddressSuggestion(public val id:String,public val text:AnnotatedString){
    public override fun equals(other:Any?):Boolean{
        if (this===other)
            return true
        if (other !is AddressSuggestion)
            return false
        if (id!=other.id)
            return false
        if (text!=other.text)
            return false
        return true
    }

    /**
     * Combines the hashes as 31 × id hash + text hash, which covers the same fields that equals
     * compares.
     */
    public override fun hashCode():Int{
        var result=id.hashCode()
        result=31*result
        result+=text.hashCode()
        return result
    }

    public override fun toString():String{
        return "AddressSuggestion(id=$id, text=$text)"
    }

}
