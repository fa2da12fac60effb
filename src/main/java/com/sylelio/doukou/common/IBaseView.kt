/*
 * Declares an empty view interface that gives implementers no members to provide.
 */
package com.sylelio.doukou.common

interface IBaseView {

}
