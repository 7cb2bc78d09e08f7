package com.quavinor.lullaby.bean

import java.util.Random
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * 呼吸动画的光点，坐标相对圆心；从圆内出发向外漂移并逐渐变淡
 */
class AnimPoint : Cloneable {
    var mX = 0f
    var mY = 0f
    var radius = 0f
    var alpha = 0
    private var mAngle = 0.0
    private var mSpeed = 0f

    public override fun clone(): AnimPoint = super.clone() as AnimPoint

    /**
     * Places the point at a random spot inside the circle of [radius], with a random size, speed
     * and direction (outward from the centre).
     */
    fun init(random: Random, radius: Float) {
        mAngle = random.nextDouble() * 2 * Math.PI
        val distance = random.nextFloat() * radius
        mX = (cos(mAngle) * distance).toFloat()
        mY = (sin(mAngle) * distance).toFloat()
        this.radius = radius / 6 + random.nextFloat() * radius / 4
        mSpeed = radius / 30 + random.nextFloat() * radius / 10
        alpha = 255
    }

    /**
     * One frame: moves the point outward and fades it with its distance; once past [maxRadius] it
     * starts again inside the circle of [radius].
     */
    fun updatePoint(random: Random, radius: Float, maxRadius: Int) {
        mX += (cos(mAngle) * mSpeed).toFloat()
        mY += (sin(mAngle) * mSpeed).toFloat()
        val distance = hypot(mX, mY)
        if (distance > maxRadius) {
            init(random, radius)
        } else {
            alpha = (255 * (1 - distance / maxRadius)).toInt()
        }
    }
}
