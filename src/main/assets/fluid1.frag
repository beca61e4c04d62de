precision mediump float;
uniform vec2 resolution;
uniform float time;

// Slowly moving colour waves over the screen.
void main() {
    vec2 p = gl_FragCoord.xy / resolution.xy;
    float v = sin(p.x * 6.0 + time) + sin(p.y * 5.0 - time * 0.7) + sin((p.x + p.y) * 4.0 + time * 0.5);
    vec3 color = 0.5 + 0.5 * cos(v + vec3(0.0, 2.0, 4.0));
    gl_FragColor = vec4(color, 1.0);
}
