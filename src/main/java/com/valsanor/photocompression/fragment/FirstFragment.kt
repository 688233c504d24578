/*
 * Declares an empty Fragment subclass with no members.
 */
package com.valsanor.photocompression.fragment

import androidx.fragment.app.Fragment

class FirstFragment : Fragment(){
}
